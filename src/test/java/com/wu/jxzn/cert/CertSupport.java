package com.wu.jxzn.cert;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wu.jxzn.TestUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** What the certification tests share: picking a picture as the pickers hand it back, and the server's own calls. */
final class CertSupport {

    private CertSupport() {
    }

    /**
     * Signs the user in for a new test. RxNewHttp keeps its client, whose header reads the preferences of the
     * application it was first given, and each test has a new application: the client is made anew.
     */
    static void signIn(int user) throws ReflectiveOperationException {
        TestUtil.signIn(user);
        java.lang.reflect.Field instance = com.wu.jxzn.Rx.RxNewHttp.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A small picture file on the device. */
    static String picture() throws IOException {
        File file = File.createTempFile("cert", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the view that opens the picker and hands the picture back as the picker that opened does. */
    static void pick(Activity activity, View opener) throws IOException {
        opener.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        Intent result = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture());
        if (picker.getComponent().getClassName().endsWith("ImagePickActivity")) {
            ArrayList<wx.com.filepicker.filter.entity.ImageFile> files = new ArrayList<>();
            files.add(new wx.com.filepicker.filter.entity.ImageFile(paths.get(0)));
            result.putParcelableArrayListExtra("ResultPickImage", files);
        } else {
            result.putStringArrayListExtra("select_result", paths);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
    }

    /** A POST to the server stand-in as the given user; the answer's envelope. */
    static JSONObject post(String path, int userId, Object body) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:8089" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("userID", String.valueOf(userId));
        try (OutputStream out = http.getOutputStream()) {
            out.write(JSON.toJSONString(body == null ? new JSONObject() : body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The back office's decision on the user's record of a kind (realname, laboratory, engineer, supplier). */
    static JSONObject decide(int userId, String kind, boolean pass) throws IOException {
        return post("/stand-in/certification/decide?userID=" + userId + "&kind=" + kind + "&pass=" + (pass ? 1 : 0)
                + "&reason=blurred", userId, null);
    }
}
