// Stand-in for the file picker's NormalFilePickActivity (wx.com.filepicker, not served): lists the files in external
// storage whose extension is one of the extra "Suffix" (a String[]; every file without it) and hands the tapped one
// back as an ArrayList<NormalFile> under "ResultPickFILE".
package wx.com.filepicker.activity;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;

import wx.com.filepicker.filter.entity.NormalFile;

public class NormalFilePickActivity extends PickActivity {

    @Override
    boolean accepts(File file) {
        String[] suffixes = getIntent().getStringArrayExtra("Suffix");
        if (suffixes == null) {
            return true;
        }
        String name = file.getName();
        for (String suffix : suffixes) {
            if (name.regionMatches(true, name.length() - suffix.length() - 1, "." + suffix, 0, suffix.length() + 1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    boolean showsThumbnails() {
        return false;
    }

    @Override
    boolean offersCamera() {
        return false;
    }

    @Override
    Intent result(File file) {
        ArrayList<NormalFile> picked = new ArrayList<>();
        picked.add(new NormalFile(file));
        return new Intent().putParcelableArrayListExtra("ResultPickFILE", picked);
    }
}
