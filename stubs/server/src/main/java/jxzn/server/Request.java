package jxzn.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One parsed request: the JSON body (or the text fields of a form or multipart body), the query parameters and
 * the uploaded files of a multipart body, by part name.
 */
final class Request {

    /** One uploaded file of a multipart body. */
    record Upload(String name, String fileName, String contentType, byte[] bytes) {
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern CONTENT_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)");

    final String path;
    final JSONObject body = new JSONObject();
    /** A JSON array body (the app's List bodies); empty otherwise. */
    final JSONArray bodyArray = new JSONArray();
    /** The signed-in user that RxNewHttp names in its "userID" header; null when absent. */
    String userId;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();

    Request(String path, String rawQuery, String contentType, byte[] data) {
        this.path = path;
        form(rawQuery, query);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            multipart(data, contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> fields = new LinkedHashMap<>();
            form(new String(data, StandardCharsets.UTF_8), fields);
            body.putAll(fields);
        } else {
            String text = new String(data, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                body.putAll(JSON.parseObject(text));
            } else if (text.startsWith("[")) {
                bodyArray.addAll(JSON.parseArray(text));
            }
        }
    }

    /** A parameter from the body, else from the query; null when absent. */
    String param(String name) {
        Object value = body.containsKey(name) ? body.get(name) : query.get(name);
        return value == null ? null : value.toString();
    }

    Integer intParam(String name, Integer otherwise) {
        String value = param(name);
        return value == null || value.isBlank() ? otherwise : Integer.valueOf(value.trim());
    }

    /** A parameter that must be given: a failure answer with the message when it is absent or blank. */
    String require(String name, String message) throws ApiException {
        String value = param(name);
        if (value == null || value.isBlank()) {
            throw new ApiException(message);
        }
        return value;
    }

    /** The first uploaded file: a failure answer with the message when there is none. */
    Upload file(String message) throws ApiException {
        if (files.isEmpty()) {
            throw new ApiException(message);
        }
        return files.values().iterator().next();
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] data, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(data, delimiter, start);
            int headersEnd = indexOf(data, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headersEnd + blank.length, Math.max(headersEnd + blank.length, next - 2));
            String name = find(NAME, headers);
            String fileName = find(FILE_NAME, headers);
            if (fileName != null) {
                String type = find(CONTENT_TYPE, headers);
                files.put(name == null ? fileName : name, new Upload(name, fileName, type == null ? null : type.trim(), content));
            } else if (name != null) {
                body.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String find(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
