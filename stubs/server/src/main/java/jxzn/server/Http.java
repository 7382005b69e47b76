/*
 * Serves each exchange: paths under /files/ return stored bytes with a type guessed from the name,
 * and other paths run their registered handler, whose result or error is wrapped in a JSON
 * envelope sent with status 200.
 */
package jxzn.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers every request: GET /files/<name> with stored bytes, a registered path with the envelope
 * {"code":1,"message":...,"data":...} (code 0 and the message on failure), an unregistered API path with code 0.
 */
final class Http implements HttpHandler {

    private final Routes routes;
    private final Store store;

    Http(Routes routes, Store store) {
        this.routes = routes;
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            byte[] data = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                byte[] bytes = store.file(name);
                if (bytes == null) {
                    send(exchange, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                            : URLConnection.guessContentTypeFromName(name);
                    send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
                }
                return;
            }
            Routes.Handler handler = routes.get(path);
            if (handler == null && !path.startsWith("/ashx/") && !path.startsWith("/api/")) {
                send(exchange, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                if (handler == null) {
                    throw new ApiException("not implemented in the server stand-in: " + path);
                }
                Request request = new Request(path, exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), data);
                request.userId = exchange.getRequestHeaders().getFirst("userID");
                Object result = handler.handle(request);
                envelope.put("code", 1);
                if (result instanceof Routes.Reply reply) {
                    envelope.put("message", reply.message());
                    envelope.put("data", reply.data());
                } else {
                    envelope.put("message", "success");
                    envelope.put("data", result);
                }
            } catch (ApiException e) {
                envelope.put("code", e.code);
                envelope.put("message", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                envelope.put("code", 0);
                envelope.put("message", "server stand-in error: " + e);
            }
            String json = JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect);
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells the JDK server that no body follows, so an empty payload is sent
        // without one.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
