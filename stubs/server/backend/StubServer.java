/*
 * Stand-in for the app's backend servers (Constant.BASE_URL, TEST_BASE, H5_BASE, PARTY_BASE,
 * BASE_URL2, BASE_XS, HIS_BASE, the static host and the other hosts the app calls). The app is
 * pointed at it by its own server setting (IP_URL, see Constant.setServer), which keeps each base
 * URL's path, so every server is served here from one address and told apart by path.
 * Each area of the app registers its endpoints in its own class (see AREAS below).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Endpoint handler: returns a JSON-able object, a String (sent as is) or a Reply. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** One area's endpoints. */
    public interface Area {
        void register(StubServer server);
    }

    /** Each server gets its own instance of every area, so the areas' state is per server. */
    private static final java.util.List<java.util.function.Supplier<Area>> AREAS = java.util.List.of(
            ConfigApi::new,
            CoreApi::new,
            UserApi::new,
            PartyApi::new,
            ServicesApi::new,
            CivicApi::new,
            VideoAlarmApi::new,
            CertApi::new
    );

    private static StubServer shared;

    private final HttpServer http;
    private final Map<String, Route> routes = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Route> folders = new java.util.concurrent.ConcurrentHashMap<>();
    public final Store store = new Store();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        for (java.util.function.Supplier<Area> area : AREAS) {
            area.get().register(this);
        }
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** One server per JVM, started on first use (tests share it). */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a handler for a path (any method); the path is the full path after the host. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Registers a handler for every path under a folder (a prefix ending in "/", e.g. /files/). */
    public void folder(String prefix, Route route) {
        folders.put(prefix, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = new Req(exchange, url());
            Route route = routes.get(req.path);
            if (route == null) {
                route = routes.get(req.path.replaceAll("/+$", ""));
            }
            if (route == null) {
                // the deepest registered folder holding the path (e.g. /files/)
                for (int slash = req.path.lastIndexOf('/'); route == null && slash >= 0; slash = req.path.lastIndexOf('/', slash - 1)) {
                    route = folders.get(req.path.substring(0, slash + 1));
                }
            }
            if (route == null) {
                reply = Reply.status(404, Json.map("resCode", 404, "resMsg", "not found: " + req.path));
            } else {
                Object result = route.handle(req);
                reply = result instanceof Reply ? (Reply) result : Reply.ok(result);
            }
            log(req.method + " " + exchange.getRequestURI() + " -> " + reply.code);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, Json.map("resCode", 500, "resMsg", String.valueOf(e)));
        }
        byte[] bytes = reply.bytes();
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void log(String line) {
        if (!Boolean.getBoolean("backend.quiet")) {
            System.out.println("[backend] " + line);
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + server.url());
    }

    /** A reply with its status code. */
    public static final class Reply {
        final int code;
        final Object body;
        String contentType = "application/json; charset=utf-8";

        private Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }

        public static Reply ok(Object body) {
            return new Reply(200, body);
        }

        public static Reply status(int code, Object body) {
            return new Reply(code, body);
        }

        public static Reply text(String contentType, String body) {
            Reply reply = new Reply(200, body);
            reply.contentType = contentType;
            return reply;
        }

        /** A file's bytes as they are (images and other uploads). */
        public static Reply file(String contentType, byte[] data) {
            Reply reply = new Reply(200, data);
            reply.contentType = contentType;
            return reply;
        }

        byte[] bytes() {
            if (body == null) {
                return new byte[0];
            }
            if (body instanceof byte[]) {
                return (byte[]) body;
            }
            String text = body instanceof String ? (String) body : Json.GSON.toJson(body);
            return text.getBytes(StandardCharsets.UTF_8);
        }
    }
}
