package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's PHP backend (the {@code /api/api.<module>.<name>.php} endpoints and the
 * WeChat Pay gateway path), run on 127.0.0.1 with its state in memory ({@link Store}). Each area of
 * the API registers its endpoints from its own file.
 */
public class BackendServer {

    /** One endpoint: its reply becomes JSON, unless it is a {@link Raw}. */
    public interface Endpoint {
        Object handle(Request req);
    }

    /** A reply sent as it is, not as JSON (XML of the pay gateway, HTML pages, plain text, uploaded files). */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, String body) {
            this(contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    public static class Request {
        private final Map<String, String> params;
        private final byte[] body;
        private final HttpExchange exchange;
        private final Store store;
        Store.User user;

        Request(Map<String, String> params, byte[] body, HttpExchange exchange, Store store) {
            this.params = params;
            this.body = body;
            this.exchange = exchange;
            this.store = store;
        }

        /** The value of a query or form parameter, "" when it was not sent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public boolean has(String name) {
            return params.containsKey(name);
        }

        public String body() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public byte[] bodyBytes() {
            return body.clone();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String method() {
            return exchange.getRequestMethod();
        }

        /** The signed-in user (set for authenticated endpoints). */
        public Store.User user() {
            return user;
        }

        public Store store() {
            return store;
        }
    }

    private static final class Route {
        final Endpoint endpoint;
        final boolean authenticated;

        Route(Endpoint endpoint, boolean authenticated) {
            this.endpoint = endpoint;
            this.authenticated = authenticated;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final int requestedPort;
    private final Store store = new Store();
    private final Map<String, Route> endpoints = new HashMap<>();
    private final Map<String, Route> paths = new HashMap<>();
    private HttpServer http;

    public BackendServer(int port) {
        this.requestedPort = port;
        UserApi.register(this);
        HomeApi.register(this);
        PayApi.register(this);
        MessageApi.register(this);
        ExchangeApi.register(this);
        WealthApi.register(this);
        ProfileApi.register(this);
        BankApi.register(this);
        HelpApi.register(this);
        Mt4Api.register(this);
        GatewayApi.register(this);
    }

    /** An endpoint anyone may call, e.g. {@code open("api.user.login.php", ...)}. */
    public void open(String name, Endpoint endpoint) {
        endpoints.put(name, new Route(endpoint, false));
    }

    /** An endpoint that needs a valid {@code authkey}; otherwise it answers r="2". */
    public void auth(String name, Endpoint endpoint) {
        endpoints.put(name, new Route(endpoint, true));
    }

    /** An endpoint at an exact path outside /api/, e.g. {@code /pay/gateway}. */
    public void path(String path, Endpoint endpoint) {
        paths.put(path, new Route(endpoint, false));
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        http.createContext("/", this::serve);
        http.start();
        store.setBaseUrl(url());
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public synchronized int getPort() {
        return http == null ? requestedPort : http.getAddress().getPort();
    }

    /** The address to put in the app's {@code fastremittance.server} property. */
    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** The last verification code sent (by SMS or email) to this username. */
    public String lastCode(String username) {
        return store.lastCode(username);
    }

    // ---- replies

    public static Map<String, Object> ok() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("r", "1");
        reply.put("msg", "成功");
        return reply;
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("r", "0");
        reply.put("msg", msg);
        return reply;
    }

    public static Map<String, Object> authFailed() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("r", "2");
        reply.put("msg", "登录已失效，请重新登录");
        return reply;
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = path.startsWith("/api/") ? endpoints.get(path.substring(5)) : paths.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "Not Found: " + path);
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.toLowerCase().contains("x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Request req = new Request(params, body, exchange, store);
            Object reply;
            synchronized (store) {
                if (route.authenticated && (req.user = store.session(req.param("authkey"))) == null) {
                    reply = authFailed();
                } else {
                    reply = route.endpoint.handle(req);
                }
            }
            if (reply instanceof Raw) {
                send(exchange, 200, ((Raw) reply).contentType, ((Raw) reply).body);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        send(exchange, status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Backend stand-in running at " + server.url());
    }
}
