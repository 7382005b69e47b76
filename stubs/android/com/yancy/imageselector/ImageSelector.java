// Stand-in for ImageSelector (com.yancy imageselector, not served): opens ImageSelectorActivity for the activity's
// result under the config's request code. The pick comes back as an ArrayList<String> of paths under
// "select_result".
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    /** The config of the selector last opened; ImageSelectorActivity reads it (its ImageLoader can't go in an Intent). */
    static ImageConfig config;

    public static void open(Activity activity, ImageConfig config) {
        ImageSelector.config = config;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), config.requestCode);
    }
}
