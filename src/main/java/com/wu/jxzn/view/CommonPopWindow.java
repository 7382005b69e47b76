/*
 * Collects popup settings in Builder and turns them into a PopupWindow in the private constructor.
 * The constructor inflates the layout and hands the views to the ViewClickListener before anything
 * is shown. showAsBottom can dim the host Activity's window by lowering its alpha, and the dismiss
 * listener always sets it back to 1. The popup keeps its Builder, so dim settings changed on it
 * after build still apply at the next show.
 */
package com.wu.jxzn.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through a builder: it inflates the given layout, hands it to the
 * ViewClickListener to wire up, and can dim the screen behind it while it shows.
 */
public class CommonPopWindow {

    private final PopupWindow mPopupWindow;
    private final Context mContext;
    /**
     * Read again at each show for the dim flag and alpha.
     */
    private final Builder mBuilder;

    private CommonPopWindow(Context context, Builder builder) {
        mContext = context;
        mBuilder = builder;
        // Inflated without a parent, so the root's own layout size is ignored; the popup's size
        // comes from Builder.setSize instead.
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        // true makes the popup focusable, so it takes key events such as Back.
        mPopupWindow = new PopupWindow(view, builder.width, builder.height, true);
        mPopupWindow.setOutsideTouchable(true);
        if (builder.backgroundDrawable != null) {
            // Left unset when null, so the PopupWindow's default background stays.
            mPopupWindow.setBackgroundDrawable(builder.backgroundDrawable);
        }
        if (builder.animationStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.animationStyle);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, dimmed or not, restoring full opacity.
                setWindowAlpha(1f);
            }
        });
        if (builder.listener != null) {
            // The listener also receives the popup, so its click handlers can dismiss it.
            builder.listener.getChildView(mPopupWindow, view, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Shows the popup at the bottom of the window that holds the anchor.
     */
    public CommonPopWindow showAsBottom(View anchor) {
        if (mBuilder.backgroundDarkEnable) {
            setWindowAlpha(mBuilder.backgroundAlpha);
        }
        // The anchor only supplies the window token; the popup sits at the bottom edge with no
        // offset.
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return this;
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity has a window to dim; with any other Context the popup shows without
        // dimming.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View view, int layoutResId);
    }

    public static class Builder {
        /**
         * Must be set by setView before build; 0 names no layout.
         */
        private int layoutResId;
        private int animationStyle;
        private Drawable backgroundDrawable;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private boolean backgroundDarkEnable;
        /**
         * 1 leaves the window undimmed, so setBackgroundDarkEnable(true) alone changes nothing,
         * while 0.5 dims it to half.
         */
        private float backgroundAlpha = 1f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean backgroundDarkEnable) {
            this.backgroundDarkEnable = backgroundDarkEnable;
            return this;
        }

        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(context, this);
        }
    }
}
