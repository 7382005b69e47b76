package jxzn.server;

import java.util.HashMap;
import java.util.Map;

/**
 * The route registry: path -> handler. A handler takes the parsed Request and returns the answer's data (a record,
 * a list, a Reply to set the message as well, or null), or throws ApiException for a failure answer.
 */
final class Routes {

    interface Handler {
        Object handle(Request request) throws ApiException;
    }

    /** Data with a message other than the default one of a successful answer. */
    record Reply(Object data, String message) {
    }

    private final Map<String, Handler> handlers = new HashMap<>();

    void add(String path, Handler handler) {
        if (handlers.putIfAbsent(path, handler) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    Handler get(String path) {
        return handlers.get(path);
    }
}
