// Stand-in for the app's HTTP server, its object storage and the scan SDK's servers: in memory, on 127.0.0.1.
package com.zalrabex.hqky.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Routes are registered per area ({@link Routes}); each computes its reply from the request and the
 * in-memory data. Replies follow the app's protocol: HTTP 200 with {"code","msg","result"}.
 */
public class StandInServer {
    /** A handler for one method and path pattern; path parts in braces are variables. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** An area's set of routes. */
    public interface Routes {
        void register(StandInServer server);
    }

    /** Thrown by a route to answer with a code other than 200, or with another HTTP status. */
    public static class Reply extends Exception {
        public final int code;
        public final int status;

        public Reply(int code, String msg) {
            this(code, msg, 200);
        }

        public Reply(int code, String msg, int status) {
            super(msg);
            this.code = code;
            this.status = status;
        }
    }

    /** A reply outside the app's protocol (the object storage's): status, headers and body as given. */
    public static class Raw {
        public final int status;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;

        public Raw(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One request: parameters from the query and a form body, path variables, headers, the caller. */
    public class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> vars = new HashMap<>();
        public final byte[] body;
        public final Headers headers;
        final String authorization;

        Request(String method, String path, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.authorization = headers.getFirst("Authorization");
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        /** The user the bearer token belongs to; a missing or unknown token is answered with 2000. */
        public JsonObject user() throws Reply {
            String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "");
            JsonObject user = tokens.get(token);
            if (user == null) {
                throw new Reply(2000, "token无效");
            }
            return user;
        }

        /** The 1-based page that the page and size parameters ask for: records, current, pages, total. */
        public JsonObject page(List<? extends JsonElement> rows) {
            int page = intParam("page", 1), size = intParam("size", 10);
            JsonArray records = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(rows.size(), page * size); i++) {
                records.add(rows.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("records", records);
            result.addProperty("current", page);
            result.addProperty("pages", (rows.size() + size - 1) / size);
            result.addProperty("total", rows.size());
            return result;
        }

        public JsonObject bodyJson() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The data files beside the server, one an area, merged into {@link #data}. */
    private static final String[] DATA_FILES = {"users", "content", "posts", "shop", "address", "devices"};
    public final Gson gson = new Gson();
    /** The data files' contents, read anew on each reset. */
    public JsonObject data;
    /** Logged-in users by token. */
    public final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** Stored objects by key (the object storage). */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** The storage's credentials, handed out by OSS_STS: key id to {secret, security token}. */
    public final Map<String, String[]> storageKeys = new ConcurrentHashMap<>();
    /** Every request received, as "METHOD path?query", newest last. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** Requests received and not yet answered. */
    private final AtomicInteger open = new AtomicInteger();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer http;

    public StandInServer() throws IOException {
        // Listens on the port of the app's server setting when it names one, as tests and the start do.
        int port = java.net.URI.create(System.getProperty("hqky.server", "http://127.0.0.1:0/")).getPort();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", Math.max(port, 0)), 0);
        http.createContext("/", exchange -> {
            open.incrementAndGet();
            try {
                serve(exchange);
            } finally {
                open.decrementAndGet();
            }
        });
        reset();
        new AccountRoutes().register(this);
        new ContentRoutes().register(this);
        new ScanRoutes().register(this);
        new DeviceRoutes().register(this);
        new AddressRoutes().register(this);
        new PostRoutes().register(this);
        new ShopRoutes().register(this);
        new StorageRoutes().register(this);
    }

    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.http.start();
        return server;
    }

    /** Whether a request is being answered. */
    public boolean busy() {
        return open.get() > 0;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app and the SDK are pointed at, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Forgets every change: data comes back from the data files. */
    public synchronized void reset() {
        data = new JsonObject();
        for (String name : DATA_FILES) {
            InputStream in = StandInServer.class.getResourceAsStream("/standin/" + name + ".json");
            if (in == null) {
                continue;
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        tokens.clear();
        objects.clear();
        storageKeys.clear();
        log.clear();
    }

    public void route(String method, String pattern, Route route) {
        routes.put(method + " " + pattern, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().substring(1);
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = readAll(exchange.getRequestBody());
        log.add(method + " " + URLDecoder.decode(path, "UTF-8") + (query == null ? "" : "?" + URLDecoder.decode(query, "UTF-8")));
        Request request = new Request(method, URLDecoder.decode(path, "UTF-8"), exchange.getRequestHeaders(), body);
        parseForm(query, request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        Route route = find(request);
        int status = 200;
        JsonObject reply = new JsonObject();
        if (route == null) {
            status = 404;
            reply.addProperty("code", 404);
            reply.addProperty("msg", "not found");
        } else {
            try {
                Object result;
                synchronized (this) {
                    result = route.handle(request);
                }
                if (result instanceof Raw) {
                    ((Raw) result).headers.forEach(exchange.getResponseHeaders()::set);
                    send(exchange, ((Raw) result).status, ((Raw) result).body);
                    return;
                }
                if (result instanceof byte[]) {
                    send(exchange, 200, (byte[]) result);
                    return;
                }
                reply.addProperty("code", 200);
                reply.addProperty("msg", "success");
                reply.add("result", gson.toJsonTree(result));
            } catch (Reply r) {
                status = r.status;
                reply.addProperty("code", r.code);
                reply.addProperty("msg", r.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                reply.addProperty("code", 500);
                reply.addProperty("msg", String.valueOf(e));
            }
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        send(exchange, status, out);
    }

    private Route find(Request request) {
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            if (!key[0].equals(request.method)) {
                continue;
            }
            String[] want = key[1].split("/", -1);
            String[] have = request.path.split("/", -1);
            boolean wild = want[want.length - 1].equals("**");
            if (wild ? have.length < want.length - 1 : have.length != want.length) {
                continue;
            }
            Map<String, String> vars = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < want.length && match; i++) {
                if (wild && i == want.length - 1) {
                    vars.put("**", String.join("/", java.util.Arrays.copyOfRange(have, i, have.length)));
                } else if (want[i].startsWith("{")) {
                    vars.put(want[i].substring(1, want[i].length() - 1), have[i]);
                } else {
                    match = want[i].equals(have[i]);
                }
            }
            if (match) {
                request.vars.putAll(vars);
                return e.getValue();
            }
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] out) throws IOException {
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
