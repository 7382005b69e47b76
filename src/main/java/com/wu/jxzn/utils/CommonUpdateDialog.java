package com.wu.jxzn.utils;

import android.content.Context;

import com.wu.jxzn.R;

/**
 * The new-version dialog: a CommonDialog whose positive button starts the update. A forced update
 * is single, so it offers no way to put the update off.
 */
public class CommonUpdateDialog extends CommonDialog {

    public CommonUpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        positiveBn.setText(R.string.dialog_update_positive);
    }

    public interface OnClickBottomListener extends CommonDialog.OnClickBottomListener {
    }
}
