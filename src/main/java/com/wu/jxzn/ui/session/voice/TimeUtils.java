package com.wu.jxzn.ui.session.voice;

/**
 * Formats a recording time for the recording popup.
 */
public class TimeUtils {

    /**
     * Milliseconds as minutes and seconds, e.g. 65000 gives "01:05".
     */
    public static String long2String(long time) {
        int seconds = (int) (time / 1000);
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
