/*
 * Stand-in for the app's API server, which can't be had: a small working replacement on the JDK's
 * HttpServer that keeps its state in memory, loaded from seed.json beside it. Every answer is a
 * {code, msg, data} envelope with code "200" on success; a call without a valid token gets "401".
 * Run it on its own with main (port from -Dserver.port or SERVER_PORT, 18688 by default), or in
 * process with start(0) on a free port.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class FireServer {
    public static final String BASE = "/eemd/";

    public interface Route {
        Object handle(Call call) throws ApiError;
    }

    /**
     * A business error: its code and message go to the client instead of data.
     */
    public static class ApiError extends Exception {
        final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * One request: its query, JSON body, and the account of its token.
     */
    public static class Call {
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public JsonObject user;
        public String host;

        public String q(String name) throws ApiError {
            String value = query.get(name);
            if (value == null) {
                throw new ApiError("400", "缺少参数 " + name);
            }
            return value;
        }
    }

    final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    /**
     * Raw files answered as they are, without envelope or token (the APK).
     */
    final Map<String, byte[]> files = new HashMap<>();
    /**
     * The seed's collections, changed by the calls.
     */
    public JsonObject data;

    private FireServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext(BASE, this::serve);
        UserApi.register(this);
        CarApi.register(this);
        DisasterApi.register(this);
        MediaApi.register(this);
        MessageApi.register(this);
    }

    public static FireServer start(int port) throws IOException {
        FireServer server = new FireServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("server.port", System.getenv().getOrDefault("SERVER_PORT", "18688"));
        System.out.println("server stand-in at " + start(Integer.parseInt(port)).url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Drops every change and every token and loads the seed again.
     */
    public synchronized void reset() {
        InputStream in = FireServer.class.getResourceAsStream("seed.json");
        data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * A route that answers without a token.
     */
    void openRoute(String path, Route route) {
        open.add(path);
        routes.put(path, route);
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        byte[] file = files.get(path);
        if (file != null) {
            // A download may ask for a part of the file ("bytes=from-" or "bytes=from-to").
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = 0;
            int to = file.length - 1;
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            if (range != null && range.matches("bytes=\\d+-\\d*") && Integer.parseInt(range.substring(6, range.indexOf('-'))) < file.length) {
                from = Integer.parseInt(range.substring(6, range.indexOf('-')));
                String end = range.substring(range.indexOf('-') + 1);
                to = end.isEmpty() ? to : Math.min(to, Integer.parseInt(end));
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
                exchange.sendResponseHeaders(206, to - from + 1);
            } else {
                exchange.sendResponseHeaders(200, file.length);
            }
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file, from, to - from + 1);
            }
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            Route route = routes.get(path);
            if (route == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            Call call = new Call();
            call.host = exchange.getRequestHeaders().getFirst("Host");
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        call.query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            String body = read(exchange.getRequestBody());
            if (body.trim().startsWith("{")) {
                call.body = new JsonParser().parse(body).getAsJsonObject();
            }
            Object result;
            synchronized (this) {
                if (!open.contains(path)) {
                    call.user = tokens.get(call.query.get("token"));
                    if (call.user == null) {
                        throw new ApiError("401", "登录已失效，请重新登录");
                    }
                }
                result = route.handle(call);
            }
            answer.addProperty("code", "200");
            answer.addProperty("msg", "success");
            answer.add("data", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        } catch (ApiError e) {
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("code", "500");
            answer.addProperty("msg", String.valueOf(e));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
