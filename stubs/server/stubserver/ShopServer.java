package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the shop's backend, which can't be had: a small HTTP server on a free loopback port that
 * answers the app's api paths (whatever host the app names) from a made-up catalogue
 * (catalogue.json beside this file) and from its own state (accounts, favourites, cart, orders,
 * refunds, sign-ins), in the JSON shapes the app's model classes parse. Each area's endpoints live in
 * its own *Api class, registered in the constructor.
 */
public class ShopServer {

    /** Answers one request with the object that is sent back as JSON. */
    public interface Endpoint {
        Object answer(Req req) throws Exception;
    }

    private static ShopServer shared;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;
    /** The catalogue as loaded, read-only. */
    JsonObject catalogue;
    /** Everything requests change; reset() starts it again from the catalogue. */
    State state;

    private ShopServer() throws IOException {
        reset();
        HomeApi.register(this);
        GoodsApi.register(this);
        CategoryApi.register(this);
        DetailApi.register(this);
        MemberApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        MemberOrderApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The one server of this JVM, started on first use. */
    public static synchronized ShopServer shared() throws IOException {
        if (shared == null) {
            shared = new ShopServer();
        }
        return shared;
    }

    /** The base url to give the app's kuaipintuan.server property. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Forgets every change: the catalogue is read again and the state starts empty. */
    public synchronized void reset() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        state = new State(catalogue);
    }

    void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        try {
            Req req = new Req(this, ex);
            Endpoint endpoint = endpoints.get(ex.getRequestURI().getPath());
            if (endpoint == null) {
                status = 404;
                out = ("no such path: " + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer;
                synchronized (this) {
                    try {
                        answer = endpoint.answer(req);
                    } catch (NotSignedIn e) {
                        answer = fail("请先登录");
                    }
                }
                out = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- answers ----

    /** The common envelope: code 0 and the data. */
    static JsonObject ok(Object data) {
        JsonObject o = envelope(0, "ok");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return o;
    }

    /** A refusal: code 1 and its message. */
    static JsonObject fail(String msg) {
        return envelope(1, msg);
    }

    static JsonObject envelope(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("flag", code == 0);
        o.addProperty("time", System.currentTimeMillis() / 1000);
        return o;
    }

    /** One page of list: page counts from 1. */
    static JsonArray page(JsonArray list, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < list.size() && i < page * size; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /** A request: its query and form params together, and its headers. */
    public static class Req {
        final ShopServer server;
        final Map<String, String> params = new LinkedHashMap<>();
        /** The files of a multipart/form-data body, by part name. */
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final HttpExchange ex;
        private String session;

        Req(ShopServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.ex = ex;
            parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** Each part of the body: a file part goes to files, any other to params. */
        private void parseMultipart(byte[] body, String boundary) {
            // ISO-8859-1 maps each byte to one char, so a file part's bytes come back unchanged.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find() || name.start() > head) {
                    continue;
                }
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, head).contains("filename=")) {
                    files.put(name.group(1), content);
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
        }

        private void parseQuery(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /**
         * The visitor's session id, from its SHOPSID cookie; a visitor without one is given a new one
         * with this answer.
         */
        String session() {
            if (session != null) {
                return session;
            }
            String cookies = header("Cookie");
            if (cookies != null) {
                for (String c : cookies.split(";\\s*")) {
                    if (c.startsWith("SHOPSID=")) {
                        return c.substring("SHOPSID=".length());
                    }
                }
            }
            session = "s" + server.state.nextId();
            ex.getResponseHeaders().add("Set-Cookie", "SHOPSID=" + session + "; Path=/");
            return session;
        }

        /** The account whose UID and UPSW headers match, or null. */
        JsonObject member() {
            return server.state.account(header("UID"), header("UPSW"));
        }

        /** The account whose UID and UPSW headers match; without one the request is refused "请先登录". */
        JsonObject signedIn() {
            JsonObject member = member();
            if (member == null) {
                throw new NotSignedIn();
            }
            return member;
        }
    }

    /** Thrown by Req.signedIn: the request is answered "请先登录". */
    static class NotSignedIn extends RuntimeException {
    }
}
