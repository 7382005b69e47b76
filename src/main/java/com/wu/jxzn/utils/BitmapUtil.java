package com.wu.jxzn.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the copy of a picked picture that is uploaded.
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * Decodes the image at this path at most 1280 px on its longer side, writes it as a JPEG of at
     * most about 200 KB into the temporary folder and returns that file's path. An image that can't
     * be read or written leaves the original path.
     */
    public static String compressImage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        try {
            File out = File.createTempFile("compress", ".jpg");
            int quality = 90;
            do {
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                }
                quality -= 10;
            } while (out.length() > MAX_BYTES && quality > 10);
            return out.getPath();
        } catch (IOException e) {
            return filePath;
        } finally {
            bitmap.recycle();
        }
    }
}
