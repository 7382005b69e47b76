// Part of the stand-in for the file picker (wx.com.filepicker, not served): the screen that ImagePickActivity and
// NormalFilePickActivity share. It lists the files in the device's external storage that the subclass accepts,
// newest first (hidden folders skipped), optionally under a first "Camera" row, and a tap on a row hands that one
// file back (the callers ask for one at most, "MaxNumber" 1).
package wx.com.filepicker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

abstract class PickActivity extends Activity {

    private static final int MAX_DEPTH = 8;
    private static final int REQUEST_CAMERA = 1;

    private File photo;

    /** Whether the list offers the file. */
    abstract boolean accepts(File file);

    /** Whether rows show the file as a thumbnail. */
    abstract boolean showsThumbnails();

    /** Whether a first row takes a photo with the camera. */
    abstract boolean offersCamera();

    /** The result that hands file back to the caller. */
    abstract Intent result(File file);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<File> files = new ArrayList<>();
        if (offersCamera()) {
            files.add(null);
        }
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), 0, found);
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        files.addAll(found);

        final int size = (int) (64 * getResources().getDisplayMetrics().density);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<File>(this, 0, files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(getContext());
                row.setPadding(size / 4, size / 4, size / 4, size / 4);
                File file = getItem(position);
                if (file != null && showsThumbnails()) {
                    ImageView thumbnail = new ImageView(getContext());
                    row.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
                    Picasso.with(getContext()).load(file).resize(size, size).centerCrop().into(thumbnail);
                }
                TextView name = new TextView(getContext());
                name.setPadding(size / 4, 0, 0, 0);
                name.setText(file != null ? file.getName() : "Camera");
                row.addView(name);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = files.get(position);
                if (file == null) {
                    takePhoto();
                } else {
                    setResult(RESULT_OK, result(file));
                    finish();
                }
            }
        });
        setContentView(list);
    }

    private void collect(File dir, int depth, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null || depth > MAX_DEPTH) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, depth + 1, found);
            } else if (accepts(child)) {
                found.add(child);
            }
        }
    }

    /** The camera app writes the photo to a new file (a file:// address: callers lift the VM policy for it). */
    private void takePhoto() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return;
        }
        dir.mkdirs();
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            photo = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && photo != null && photo.isFile()) {
            setResult(RESULT_OK, result(photo));
            finish();
        }
    }
}
