/*
 * Fetches one URL into a file of the app's download folder on a background thread and reports the
 * result through a Handler on the main looper. The constructor fixes the target name from the
 * URL's last path segment. download() calls onPrepare, checks the name, picks the folder, then
 * streams the body to the file on a new thread. Success and failure both reach the listener
 * through mHandler. The listener field is read only when each posted task runs, so setListener may
 * be called any time before the result arrives.
 */
package com.wu.jxzn.utils.file;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL over HTTP into the app's Download folder, under the URL's own file name, and
 * tells the listener on the main thread.
 */
public class AndroidDownloadManager {

    private Context context;
    private String url;
    private String name;
    private AndroidDownloadManagerListener listener;
    /**
     * Bound to the main looper, so posted results run on the UI thread whatever thread download()
     * was called from.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AndroidDownloadManager(Context context, String url) {
        this.context = context;
        this.url = url;
        this.name = TextUtils.isEmpty(url) ? null : Uri.parse(url).getLastPathSegment();
    }

    public void setListener(AndroidDownloadManagerListener listener) {
        this.listener = listener;
    }

    public void download() {
        if (listener != null) {
            // Called directly on the caller's thread, before the name is checked, so it comes
            // before onFailed even for a bad URL.
            listener.onPrepare();
        }
        if (TextUtils.isEmpty(name)) {
            failed(new IOException("no file in " + url));
            return;
        }
        // Null when external storage is unavailable, hence the fallback to a Download folder
        // inside internal storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        // A file of the same name is overwritten, since FileOutputStream truncates it on open.
        final File file = new File(dir, name);
        // Network I/O may not run on the main thread, so the transfer gets its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // Any code but 200, redirects included, counts as a failure before the
                        // body is read.
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                        }
                        InputStream in = connection.getInputStream();
                        OutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        } finally {
                            out.close();
                            in.close();
                        }
                    } finally {
                        connection.disconnect();
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(file.getAbsolutePath());
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    // Removes a partly written file so a failed download leaves nothing behind.
                    file.delete();
                    failed(e);
                }
            }
        }).start();
    }

    private void failed(final Throwable e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }
        });
    }
}
