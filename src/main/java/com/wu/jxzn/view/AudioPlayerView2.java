package com.wu.jxzn.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The play button of a received voice message (AudioPlayerView is the one of a sent message).
 */
public class AudioPlayerView2 extends AudioPlayerView {

    public AudioPlayerView2(Context context) {
        super(context);
    }

    public AudioPlayerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
