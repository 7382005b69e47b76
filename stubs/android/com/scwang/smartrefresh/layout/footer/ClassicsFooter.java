// Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh:SmartRefreshLayout, not served): a strip
// below the content, with a mark that SmartRefreshLayout sets as the content is pulled up.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }
}
