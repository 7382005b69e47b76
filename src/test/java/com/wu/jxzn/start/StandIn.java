/*
 * POSTs a JSON body to the app's HTTP base URL plus a path and returns the parsed JSON answer, so
 * tests can act on the server and read its records.
 */
package com.wu.jxzn.start;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wu.jxzn.R;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the back office does on the server stand-in (its /stand-in/ paths): the answer's envelope. */
final class StandIn {

    /**
     * Static helpers only; no instances are made.
     */
    private StandIn() {
    }

    static JSONObject post(String path, Object body) throws IOException {
        String base = RuntimeEnvironment.getApplication().getString(R.string.http_base_url);
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
