package jxzn.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The in-memory data of one run, seeded from data.json: each top-level key is a kind of record (users, products,
 * ...) holding a list of records whose field names are those of the app's models' getters. "{base}" in the file
 * stands for this server's address. The key "files" (name -> base64 bytes) seeds the stored files, which
 * GET /files/<name> serves together with the uploaded ones. What requests add, change or delete stays for the run.
 */
final class Store {

    final String base;
    private final JSONObject data;
    private final Map<String, byte[]> files = new HashMap<>();

    private Store(String base, JSONObject data) {
        this.base = base;
        this.data = data;
    }

    static Store load(String file, String base) throws IOException {
        String text;
        if (file != null) {
            text = Files.readString(Path.of(file));
        } else {
            try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        Store store = new Store(base, JSON.parseObject(text.replace("{base}", base)));
        JSONObject seeded = (JSONObject) store.data.remove("files");
        if (seeded != null) {
            for (String name : seeded.keySet()) {
                store.files.put(name, Base64.getDecoder().decode(seeded.getString(name)));
            }
        }
        return store;
    }

    /** The live list of one kind of record (an empty one is created for a kind the file lacks). */
    JSONArray list(String kind) {
        JSONArray list = data.getJSONArray(kind);
        if (list == null) {
            list = new JSONArray();
            data.put(kind, list);
        }
        return list;
    }

    /** The records of a kind that pass the test, in stored order. */
    List<JSONObject> where(String kind, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < list(kind).size(); i++) {
            JSONObject record = list(kind).getJSONObject(i);
            if (test.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    /** The first record of a kind whose field has the value (compared as text), or null. */
    JSONObject find(String kind, String field, Object value) {
        List<JSONObject> found = where(kind, r -> same(r.get(field), value));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a record; when idField is given and the record has no value there, it gets the next number. */
    JSONObject add(String kind, String idField, JSONObject record) {
        if (idField != null && record.get(idField) == null) {
            record.put(idField, nextId(kind, idField));
        }
        list(kind).add(record);
        return record;
    }

    /** Removes the records of a kind whose field has the value; true when any was removed. */
    boolean remove(String kind, String field, Object value) {
        return list(kind).removeIf(r -> same(((JSONObject) r).get(field), value));
    }

    /** One more than the highest number in the field over the records of a kind. */
    int nextId(String kind, String idField) {
        int max = 0;
        for (JSONObject record : where(kind, r -> true)) {
            Integer id = record.getInteger(idField);
            if (id != null && id > max) {
                max = id;
            }
        }
        return max + 1;
    }

    /** Whether the user follows the object of a kind (fromSite), as CollectionApi records it in "follows". */
    boolean follows(String userId, int fromSite, Object objectId) {
        return !where("follows", f -> same(f.get("userId"), userId) && same(f.get("fromSite"), fromSite)
                && same(f.get("objectId"), objectId)).isEmpty();
    }

    /** One page of a list; pageIndex counts from 1. */
    static <T> List<T> page(List<T> list, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    /** Keeps an uploaded file under a new unique name and gives the URL that serves it. */
    String saveFile(String fileName, byte[] bytes) {
        String name = (files.size() + 1) + "_" + (fileName == null ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, bytes);
        return url(name);
    }

    String url(String name) {
        return base + "/files/" + name;
    }

    byte[] file(String name) {
        return files.get(name);
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && a.toString().equals(b.toString());
    }
}
