/* Stand-in for the app's REST server (not served): a small HTTP server on 127.0.0.1 that answers the
   app's API calls with the BaseEntity envelope {code, message, data} built from in-memory State. */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class AppServer {
    public static final String DIR = "stubs/server/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One API endpoint: returns the envelope's data, or throws Fail for a failure envelope. */
    public interface Endpoint {
        Object handle(Req r);
    }

    /** A failure envelope: {"code":code,"message":message,"data":null}. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer sent as it stands, without the envelope (a service with its own, as the assistant's AliceApi). */
    public static class Bare {
        public final Object body;

        public Bare(Object body) {
            this.body = body;
        }
    }

    /** A request: method, path, headers, and the query string and form body fields together. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> form = new HashMap<>();
        public final HttpExchange exchange;
        /** The raw body (a multipart body is kept only here, not parsed into form). */
        public final byte[] body;

        Req(HttpExchange x) throws IOException {
            exchange = x;
            method = x.getRequestMethod();
            path = x.getRequestURI().getPath();
            parse(x.getRequestURI().getRawQuery());
            body = readAll(x.getRequestBody());
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.startsWith("multipart/")) parse(new String(body, StandardCharsets.UTF_8));
        }

        private void parse(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        public String get(String field) {
            return form.get(field);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The login token from the X-USER-TOKEN or token header. */
        public String token() {
            String t = header("X-USER-TOKEN");
            return t == null || t.isEmpty() ? header("token") : t;
        }
    }

    public final State state;
    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, Endpoint> routes = new HashMap<>();

    private AppServer(int port, String seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        state = new State(Paths.get(seed), baseUrl);
        http.createContext("/", this::serve);
        routes();
    }

    /** The API: one line per endpoint, path as the app calls it. */
    private void routes() {
        on("/api/get_start_advertisement", r -> state.ad);
        on("/api/get_user_info", r -> RiceApi.userInfo(state, r.token()));
        AccountApi.register(this);
        HomeApi.register(this);
        PrintApi.register(this);
        MineApi.register(this);
        DoorApi.register(this);
        WelfareApi.register(this);
        MtApi.register(this);
        ImApi.register(this);
        MeetingApi.register(this);
        TeamApi.register(this);
        PayApi.register(this);
        MxpressoApi.register(this);
        FaceApi.register(this);
        ActivityApi.register(this);
        RiceApi.register(this);
        CouponApi.register(this);
        IdentityApi.register(this);
        MeetingOrderApi.register(this);
        SpaceApi.register(this);
        KtApi.register(this);
        PointsApi.register(this);
        CircleApi.register(this);
        AliceApi.register(this);
        TeamOldApi.register(this);
        OldCouponApi.register(this);
        TeamLogOldApi.register(this);
        DelingApi.register(this);
        OldMeetingApi.register(this);
    }

    /** Adds or replaces an endpoint. */
    public void on(String path, Endpoint e) {
        routes.put(path, e);
    }

    public static AppServer start(int port) {
        return start(port, DIR + "seed.json");
    }

    public static AppServer start(int port, String seedPath) {
        try {
            AppServer s = new AppServer(port, seedPath);
            s.http.start();
            System.setProperty("app.server.url", s.baseUrl);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        if (baseUrl.equals(System.getProperty("app.server.url"))) System.clearProperty("app.server.url");
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            if (path.startsWith("/static/")) {
                Path f = Paths.get(DIR, "static", path.substring(8));
                if (Files.isRegularFile(f)) send(x, 200, type(path), Files.readAllBytes(f));
                else send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file = state.files.get(path);
            if (file != null) {
                send(x, 200, "image/jpeg", file);
                return;
            }
            Endpoint e = routes.get(path);
            if (e == null) {
                send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(x);
            JsonObject env = new JsonObject();
            synchronized (state) {
                try {
                    Fail forced = state.failures.get(path);
                    if (forced != null) throw forced;
                    Object data = e.handle(r);
                    if (data instanceof Bare) env = GSON.toJsonTree(((Bare) data).body).getAsJsonObject(); else {
                    env.addProperty("code", 200);
                    env.addProperty("message", "success");
                    env.add("data", GSON.toJsonTree(data));
                    }
                } catch (Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("message", f.getMessage());
                    env.add("data", null);
                }
            }
            send(x, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(ex).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private static String type(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        x.getResponseBody().write(body);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws InterruptedException {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
