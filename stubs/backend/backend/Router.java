/*
 * Part of the stand-in for the app's backend server (see BackendServer), written for local runs
 * and tests. Dispatches POST paths to handlers and writes the {"code","msg","data"} replies.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Router implements HttpHandler {

    /** One path: query = URL-decoded query parameters, body = request body (UTF-8), token = header "token" (may be null). */
    interface Handler {
        Object handle(Map<String, String> query, String body, String token) throws Exception;
    }

    /** Thrown by handlers for a rule failure: becomes {"code":code,"msg":msg,"data":null}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The raw bytes of the request being handled on this thread (multipart uploads need them). */
    static final ThreadLocal<byte[]> RAW_BODY = new ThreadLocal<>();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Gson gson;
    private final Object lock;
    private final Predicate<String> tokenValid;

    Router(Gson gson, Object lock, Predicate<String> tokenValid) {
        this.gson = gson;
        this.lock = lock;
        this.tokenValid = tokenValid;
    }

    /** A path that needs a valid token (code 401 otherwise). */
    void add(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A path anyone may call. */
    void addOpen(String path, Handler handler) {
        routes.put(path, handler);
        open.add(path);
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return reply(200, msg, data);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        Object reply;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            RAW_BODY.set(raw);
            String body = new String(raw, StandardCharsets.UTF_8);
            Handler h = routes.get(path);
            String token = ex.getRequestHeaders().getFirst("token");
            if (!"POST".equals(ex.getRequestMethod())) {
                status = 405;
                reply = reply(405, "只支持 POST: " + path, null);
            } else if (h == null) {
                status = 404;
                reply = reply(404, "接口不存在: " + path, null);
            } else {
                synchronized (lock) {
                    if (!open.contains(path) && !tokenValid.test(token)) {
                        reply = reply(401, token == null || token.isEmpty() ? "未登录" : "登录已失效，请重新登录", null);
                    } else {
                        reply = h.handle(parseQuery(ex.getRequestURI().getRawQuery()), body, token);
                    }
                }
            }
        } catch (Fail f) {
            reply = reply(f.code, f.getMessage(), null);
        } catch (Exception e) {
            reply = reply(500, "服务器错误: " + e, null);
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        String logged = new String(out, StandardCharsets.UTF_8);
        System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> "
                + (logged.length() > 200 ? logged.substring(0, 200) + "..." : logged));
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
