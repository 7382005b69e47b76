// Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh:SmartRefreshLayout, not served):
// the header handed to the multi-purpose listener while the content is pulled down.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
