// Stand-in for the file picker's ImagePickActivity (wx.com.filepicker, not served): lists the images in external
// storage, with a "Camera" row first when the extra "IsNeedCamera" is true, and hands the tapped one (or the photo
// taken) back as an ArrayList<ImageFile> under "ResultPickImage".
package wx.com.filepicker.activity;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import wx.com.filepicker.filter.entity.ImageFile;

public class ImagePickActivity extends PickActivity {

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    @Override
    boolean accepts(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    boolean showsThumbnails() {
        return true;
    }

    @Override
    boolean offersCamera() {
        return getIntent().getBooleanExtra("IsNeedCamera", false);
    }

    @Override
    Intent result(File file) {
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(new ImageFile(file.getAbsolutePath()));
        return new Intent().putParcelableArrayListExtra("ResultPickImage", picked);
    }
}
