package com.cyvobex.sparkhub.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the pool's servers: the API hosts the app reaches through ConstantUrl (master/,
 * oauth/, main/, app/, wallet/, gasnow/), the customer service the KF5 SDK reaches (kf5/), the
 * language packs (res/), the web pages the app opens (web/), images (img/) and the update APK
 * (files/), all on one localhost port. Its state is a JSON tree seeded from seed.json on the class
 * path; every answer is computed from that state and the request, and the calls that change data
 * change the state. Tests reach the state through {@link #state()}.
 */
public final class StubServer {

    /** Returns the envelope's data (a JsonElement), a {@link Raw} body, or null for no data. */
    interface Handler {
        Object handle(Req r);
    }

    /** A body sent as it is, for the answers that are not a code/data envelope. */
    static final class Raw {
        final JsonObject body;

        Raw(JsonObject body) {
            this.body = body;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        store = new Store(loadSeed(url()));
        UserApi.register(this);
        AccountApi.register(this);
        MinerApi.register(this);
        ContentApi.register(this);
        WalletApi.register(this);
        Kf5Api.register(this);
        http.createContext("/", this::serve);
    }

    /** Starts a server on the given port of localhost; 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    /** "http://localhost:PORT/", the root the app's ConstantUrl is built on. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * The live state. Changes made here (under {@code synchronized (state())}) are seen by the next
     * request, e.g. adding a "maintenance" component to {@code components("config")}.
     */
    public JsonObject state() {
        return store.st;
    }

    /** The CMS component list of an app-config section: "config", "lanuchImage" or "wallet-config". */
    public JsonArray components(String section) {
        return store.obj(store.st, "cms").getAsJsonArray(section);
    }

    /** The last 2000 requests served, as "METHOD path?query", oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    /** Registers a handler under one or more "prefix/path" keys separated by '|'. */
    void route(String method, String paths, Handler h) {
        for (String p : paths.split("\\|")) {
            routes.put(method + " " + p, h);
        }
    }

    Store store() {
        return store;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().substring(1);
            String query = ex.getRequestURI().getRawQuery();
            synchronized (requests) {
                requests.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
                if (requests.size() > 2000) {
                    requests.remove(0);
                }
            }
            if (path.startsWith("res/") || path.startsWith("web/") || path.startsWith("files/")
                    || path.startsWith("img/")) {
                serveStatic(ex, URLDecoder.decode(path, StandardCharsets.UTF_8));
                return;
            }
            Handler h = routes.get(ex.getRequestMethod() + " " + path);
            if (h == null) {
                JsonObject nf = new JsonObject();
                nf.addProperty("code", 404);
                send(ex, 404, "application/json; charset=utf-8", nf.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] in = ex.getRequestBody().readAllBytes();
            Req r = new Req(store, ex.getRequestMethod(), path, query,
                    ex.getRequestHeaders().getFirst("Content-Type"), in,
                    ex.getRequestHeaders().getFirst("x-sp-auth-token"));
            JsonObject body;
            synchronized (store.st) {
                body = answer(h, r);
            }
            send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject err = new JsonObject();
            err.addProperty("code", 500);
            send(ex, 500, "application/json; charset=utf-8", err.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject answer(Handler h, Req r) {
        JsonObject env = new JsonObject();
        try {
            Object out = h.handle(r);
            if (out instanceof Raw) {
                return ((Raw) out).body;
            }
            env.addProperty("code", 200);
            if (out != null) {
                env.add("data", (JsonElement) out);
            }
        } catch (ApiError e) {
            env.addProperty("code", e.code);
            if (e.subCodes.length > 0) {
                JsonArray subs = new JsonArray();
                for (int c : e.subCodes) {
                    subs.add(c);
                }
                env.add("subCodes", subs);
            }
            env.addProperty("message", e.getMessage());
        }
        return env;
    }

    private void serveStatic(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        if (parts[0].equals("res") && parts.length == 3) {
            // res/<lang>/app.json is the app pack, res/<lang>/constant.json the error pack.
            String name = (parts[2].equals("constant.json") ? "error." : "app.") + parts[1] + ".json";
            byte[] pack = resource("/res/" + name);
            if (pack == null) {
                pack = resource("/res/language/" + name);
            }
            if (pack != null && (parts[2].equals("app.json") || parts[2].equals("constant.json"))) {
                send(ex, 200, "application/json; charset=utf-8", pack);
                return;
            }
        } else if (parts[0].equals("files") && path.endsWith(".apk")) {
            // An empty zip archive: end-of-central-directory record only.
            byte[] zip = new byte[22];
            zip[0] = 'P';
            zip[1] = 'K';
            zip[2] = 5;
            zip[3] = 6;
            send(ex, 200, "application/vnd.android.package-archive", zip);
            return;
        } else if (parts[0].equals("img") && parts.length == 2) {
            send(ex, 200, "image/png", image(parts[1]));
            return;
        } else if (parts[0].equals("web") && parts.length >= 2) {
            String html;
            synchronized (store.st) {
                html = ContentApi.page(store, path.substring(4), ex.getRequestURI().getRawQuery());
            }
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** A small square whose colour follows the name, so every icon URL resolves to an image. */
    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xffffff;
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /**
     * Reads seed.json, puts the server's root URL where a string says "{{root}}", and turns the
     * relative times of the seed ("hoursAgo", "minutesAgo") into ISO times from now.
     */
    private static JsonObject loadSeed(String root) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return normalize(seed, root, Store.clock(seed)).getAsJsonObject();
        }
    }

    private static JsonElement normalize(JsonElement e, String root, java.time.Instant now) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{{root}}", root));
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(normalize(x, root, now));
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            Map<String, JsonElement> times = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                String k = m.getKey();
                if (k.endsWith("HoursAgo") || k.equals("hoursAgo") || k.endsWith("MinutesAgo") || k.equals("minutesAgo")) {
                    boolean hours = k.toLowerCase().endsWith("hoursago");
                    double v = m.getValue().getAsDouble();
                    Duration d = hours ? Duration.ofMinutes(Math.round(v * 60)) : Duration.ofSeconds(Math.round(v * 60));
                    String field = k.substring(0, k.length() - (hours ? 8 : 10));
                    times.put(field.isEmpty() ? "time" : field, new JsonPrimitive(Store.iso(now.minus(d))));
                } else {
                    out.add(k, normalize(m.getValue(), root, now));
                }
            }
            times.forEach(out::add);
            return out;
        }
        return e;
    }
}
