package com.wu.jxzn.utils.flow;

import android.view.View;

/**
 * Told which tag of a FlowTagLayout was tapped: the layout, the tag's view and its adapter position.
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
