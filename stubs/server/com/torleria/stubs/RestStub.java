package com.torleria.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Stand-in for the app's REST server (stubs/): a small HTTP server on loopback that holds its data in memory, loaded
 * from the JSON files in stubs/data/rest/, and computes each answer from it. Each part of the app registers its
 * endpoints in a {@link Routes} class listed in {@link #ROUTES}. {@link #start()} points the app's base URL setting
 * (the system property {@value #BASE_URL_PROPERTY}, read by EnvironmentConfig) at it.
 */
public final class RestStub {
    public static final String BASE_URL_PROPERTY = "torleria.baseUrl";

    /** The endpoint groups, one class a part of the app. */
    static final String[] ROUTES = {
            "com.torleria.stubs.CatalogueRoutes",
            "com.torleria.stubs.CartRoutes",
            "com.torleria.stubs.AccountRoutes",
            "com.torleria.stubs.LoginRoutes",
            "com.torleria.stubs.ChatRoutes",
            "com.torleria.stubs.HomeRoutes",
            "com.torleria.stubs.EditoRoutes",
            "com.torleria.stubs.TolteckRoutes",
            "com.torleria.stubs.TintableRoutes",
    };

    public interface Routes {
        void register(RestStub stub);
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Matcher match;
        public final Map<String, List<String>> query;
        public final String body;
        public final byte[] bytes;
        public final HttpExchange exchange;

        Request(String method, String path, Matcher match, Map<String, List<String>> query, byte[] bytes, HttpExchange exchange) {
            this.method = method;
            this.path = path;
            this.match = match;
            this.query = query;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            this.bytes = bytes;
            this.exchange = exchange;
        }

        public String param(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The card number and password of the Basic Authorization header, or null. */
        public String[] basicAuth() {
            String h = header("Authorization");
            if (h == null || !h.startsWith("Basic ")) return null;
            String s = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.ISO_8859_1);
            int i = s.indexOf(':');
            return i < 0 ? null : new String[]{s.substring(0, i), s.substring(i + 1)};
        }

        /** Whose call this is: the card number of the Basic Authorization header, else the uid header, else "guest". */
        public String user() {
            String[] auth = basicAuth();
            if (auth != null) return auth[0];
            String uid = header("uid");
            return uid != null ? uid : "guest";
        }

        public String cookie(String name) {
            List<String> all = exchange.getRequestHeaders().get("Cookie");
            if (all == null) return null;
            for (String line : all) {
                for (String c : line.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) return kv[1];
                }
            }
            return null;
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    public static final class Response {
        public final int status;
        public final String body;
        public final String contentType;
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** A binary body (an image), sent as is instead of the text body. */
        public byte[] raw;

        public Response(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        public static Response json(int status, Object body) {
            return new Response(status, body instanceof JsonElement ? body.toString() : GSON.toJson(body), "application/json");
        }

        public static Response ok(Object body) {
            return json(200, body);
        }

        /** The REST server's envelope: {"data": D, "message": "", "errors": [], "status": S}. */
        public static Response envelope(int status, Object data, String message) {
            JsonObject o = new JsonObject();
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            o.addProperty("message", message);
            o.add("errors", new com.google.gson.JsonArray());
            o.addProperty("status", status);
            return json(status, o);
        }

        public static Response binary(byte[] bytes, String contentType) {
            Response r = new Response(200, null, contentType);
            r.raw = bytes;
            return r;
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new Gson();
    private static RestStub running;

    public final JsonObject data = new JsonObject();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    /** Starts the server once for this process and points the app's base URL at it. */
    public static synchronized RestStub start() {
        if (running == null) {
            try {
                RestStub stub = new RestStub();
                stub.load();
                stub.listen();
                running = stub;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(BASE_URL_PROPERTY, running.baseUrl());
        System.setProperty(TolteckRoutes.BASE_URL_PROPERTY, running.baseUrl());
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Reloads the data files, dropping what the calls changed. */
    public synchronized void reset() throws IOException {
        for (String k : new ArrayList<>(data.keySet())) data.remove(k);
        Path dir = Paths.get("stubs/data/rest");
        try (Stream<Path> files = Files.list(dir)) {
            for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                if (!f.toString().endsWith(".json")) continue;
                JsonObject o = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) data.add(e.getKey(), e.getValue());
            }
        }
    }

    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    private void load() throws Exception {
        reset();
        for (String name : ROUTES) {
            ((Routes) Class.forName(name).getDeclaredConstructor().newInstance()).register(this);
        }
    }

    private void listen() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "rest-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        Response response;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            byte[] body = ex.getRequestBody().readAllBytes();
            response = null;
            for (Route r : routes) {
                Matcher m = r.path.matcher(path);
                if (r.method.equals(ex.getRequestMethod()) && m.matches()) {
                    synchronized (this) {
                        response = r.handler.handle(new Request(ex.getRequestMethod(), path, m, query(ex.getRequestURI().getRawQuery()), body, ex));
                    }
                    break;
                }
            }
            if (response == null) response = Response.envelope(404, null, "No such endpoint: " + ex.getRequestMethod() + " " + path);
        } catch (Exception e) {
            response = Response.envelope(500, null, String.valueOf(e));
        }
        byte[] bytes = response.raw != null ? response.raw
                : response.body == null ? new byte[0] : response.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", response.raw != null ? response.contentType : response.contentType + "; charset=utf-8");
        for (Map.Entry<String, String> h : response.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String p : raw.split("&")) {
            String[] kv = p.split("=", 2);
            String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            String v = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    /** Runs the server alone, for a person to try the app against it. */
    public static void main(String[] args) throws Exception {
        System.out.println(start().baseUrl());
        Thread.currentThread().join();
    }
}
