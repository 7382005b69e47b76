/*
 * Setters only store values and return this, so a caller chains them and then calls show. The
 * views exist only after onCreate, which Dialog runs during the first show, so show calls
 * refreshView after super.show to copy the stored title, message and single flag into them. Button
 * clicks go to the listener when one is set; the dialog does not dismiss itself.
 */
package com.wu.jxzn.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.wu.jxzn.R;

/**
 * A message dialog with a title and one (single) or two buttons, which report to
 * OnClickBottomListener.
 */
public class CommonDialog extends Dialog {

    private TextView titleTv;
    private TextView messageTv;
    private Button negativeBn;
    /**
     * positiveBn is protected, so subclasses can reach it, while the other views stay private.
     */
    protected Button positiveBn;
    private View divider;

    private String title;
    private String message;
    private boolean isSingle = false;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        titleTv = findViewById(R.id.dialog_title);
        messageTv = findViewById(R.id.dialog_message);
        negativeBn = findViewById(R.id.dialog_negative);
        positiveBn = findViewById(R.id.dialog_positive);
        divider = findViewById(R.id.dialog_divider);
        positiveBn.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
        });
        negativeBn.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegtiveClick();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Calling refreshView before super.show would reach null views on the first show, since
        // onCreate has not run yet.
        refreshView();
    }

    /**
     * Puts the texts in the views and hides the negative button of a single-button dialog.
     */
    protected void refreshView() {
        titleTv.setText(title);
        // An empty or null title hides the title view instead of leaving a blank line.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageTv.setText(message);
        // A single dialog hides both the negative button and its divider, leaving only the
        // positive button.
        negativeBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        divider.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    /**
     * Setting a text after show does not change the views until show runs again, since no setter
     * calls refreshView.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
