// Stand-in for ImageSelector's selector screen (com.yancy imageselector, not served), opened by ImageSelector.open.
// Under a title bar in the config's colours it lists the images in external storage, newest first (hidden folders
// skipped), after a "Camera" row when the config shows the camera, with thumbnails from the config's ImageLoader.
// A tap picks the image (cut to its centre square when the config crops) and hands its path back as an
// ArrayList<String> under "select_result".
package com.yancy.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Reads the config that ImageSelector.open left in its static field, finishing at once when there
 * is none, then walks external storage to a depth of eight folders, skipping names that start with
 * a dot, and lists files with an image suffix, newest first. A null entry heads the list when the
 * config shows the camera, and it becomes the "Camera" row. Tapping a file, or a camera photo that
 * was written and returned RESULT_OK, goes through pick. Pick crops to a centre-square JPEG in
 * filePath when the config asks, and returns the one path under "select_result". A failed crop
 * leaves the screen open.
 */
public class ImageSelectorActivity extends Activity {

    private static final int MAX_DEPTH = 8;
    private static final int REQUEST_CAMERA = 1;
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    private ImageConfig config;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = ImageSelector.config;
        if (config == null) {
            finish();
            return;
        }
        getWindow().setStatusBarColor(config.steepToolBarColor);
        final int size = (int) (64 * getResources().getDisplayMetrics().density);

        final List<String> paths = new ArrayList<>();
        if (config.showCamera) {
            paths.add(null);
        }
        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), 0, found);
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : found) {
            paths.add(file.getAbsolutePath());
        }

        TextView title = new TextView(this);
        title.setText("Images");
        title.setTextColor(config.titleTextColor);
        title.setBackgroundColor(config.titleBgColor);
        title.setPadding(size / 4, size / 4, size / 4, size / 4);

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(getContext());
                row.setPadding(size / 4, size / 4, size / 4, size / 4);
                String path = getItem(position);
                if (path != null) {
                    ImageView thumbnail = new ImageView(getContext());
                    row.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
                    config.loader.displayImage(getContext(), path, thumbnail);
                }
                TextView name = new TextView(getContext());
                name.setPadding(size / 4, 0, 0, 0);
                name.setText(path != null ? new File(path).getName() : "Camera");
                row.addView(name);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                if (path == null) {
                    takePhoto();
                } else {
                    pick(new File(path));
                }
            }
        });

        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        screen.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(screen);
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
            } else {
                String name = child.getName().toLowerCase(Locale.ROOT);
                for (String suffix : IMAGE_SUFFIXES) {
                    if (name.endsWith(suffix)) {
                        found.add(child);
                        break;
                    }
                }
            }
        }
    }

    /** The folder of photos taken and crops: filePath under external storage. */
    private File folder() {
        File dir = new File(Environment.getExternalStorageDirectory(), config.filePath);
        dir.mkdirs();
        return dir;
    }

    /** The camera app writes the photo to a new file (a file:// address: callers lift the VM policy for it). */
    private void takePhoto() {
        photo = new File(folder(), "IMG_" + System.currentTimeMillis() + ".jpg");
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
            pick(photo);
        }
    }

    private void pick(File file) {
        String path = file.getAbsolutePath();
        if (config.crop) {
            String cropped = cropSquare(file);
            if (cropped == null) {
                return;
            }
            path = cropped;
        }
        ArrayList<String> result = new ArrayList<>();
        result.add(path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }

    /** Saves the centre square of the image as a JPEG in folder(); null when it can't be read or written. */
    private String cropSquare(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        File out = new File(folder(), "CROP_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return null;
        }
        return out.getAbsolutePath();
    }
}
