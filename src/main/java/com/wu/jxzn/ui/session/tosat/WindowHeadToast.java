/*
 * Builds a fresh Toast on each call from the toast_window_head layout, fills in its title and
 * content texts and shows it for the long duration. Only the context is kept between calls, so
 * each call gets its own view and toast.
 */
package com.wu.jxzn.ui.session.tosat;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wu.jxzn.R;

/**
 * A head-up toast: a push's title and content shown across the top of the screen for a moment.
 */
public class WindowHeadToast {

    private Context context;

    public WindowHeadToast(Context context) {
        this.context = context;
    }

    public void showCustomToast(String title, String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_window_head, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        // FILL_HORIZONTAL stretches the view across the screen's width, and offsets of 0 keep it
        // flush with the top.
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.show();
    }
}
