// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout, not served):
// what the refresh and load-more listeners may call on the layout that called them.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh after delayed milliseconds. */
    void finishRefresh(int delayed);

    /** Ends the refresh now. */
    void finishRefresh(boolean success);

    /** Ends the load-more after delayed milliseconds. */
    void finishLoadmore(int delayed);

    /** Ends the load-more now. */
    void finishLoadmore(boolean success);

    /** With true, pulling up no longer loads more: all data is loaded. */
    void setLoadmoreFinished(boolean finished);
}
