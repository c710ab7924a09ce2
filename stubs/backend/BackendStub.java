/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on a free
 * localhost port, its in-memory store seeded from seed.json beside this file. It answers the
 * endpoints that the app's jobs call, in the envelope that the app's BaseResponse parses, and
 * computes each answer from its store. Each part of the app adds its routes in a Routes class of
 * its own, listed in ROUTES.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BackendStub {

    /** A route: gets the request, returns the envelope's data or throws {@link Failure}. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A refused request: reaches the app as the envelope's status and msg. */
    public static final class Failure extends Exception {
        public final int status;

        public Failure(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A route's answer that writes the whole HTTP answer itself (an envelope with more fields, a stream). */
    public interface Raw {
        void write(HttpExchange exchange) throws IOException;
    }

    /** A route's answer with more envelope fields beside data (paged lists: total, currentPage). */
    public static final class Envelope {
        final Object data;
        final Map<String, Object> fields;

        public Envelope(Object data, Map<String, Object> fields) {
            this.data = data;
            this.fields = fields;
        }
    }

    /** The parts of a request that routes read. */
    public static final class Request {
        public final Map<String, String> query;
        public final JsonNode body;
        public final String token;
        /** The body as sent (a file's bytes, for a request that is not JSON or a form). */
        public final byte[] bytes;

        Request(Map<String, String> query, JsonNode body, String token, byte[] bytes) {
            this.query = query;
            this.body = body;
            this.token = token;
            this.bytes = bytes;
        }

        /** A parameter from the query, else from the JSON or form body; null when absent. */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonNode node = body == null ? null : body.get(name);
            return node == null || node.isNull() ? null : node.asText();
        }
    }

    /** Each part's routes: a class with a static install(BackendStub). */
    private static final String[] ROUTES = {"backend.LoginRoutes", "backend.RecipeWritingRoutes",
            "backend.RecipeRecordsRoutes", "backend.PatientRoutes", "backend.OrderRoutes", "backend.MessageRoutes",
            "backend.MainRoutes", "backend.StartRoutes"};

    public static final ObjectMapper JSON = new ObjectMapper();
    public static final int OK = 200;

    /** The store: one collection of JSON objects per name, seeded from seed.json. */
    public final ObjectNode store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;
    private String baseUrl;

    public BackendStub() throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream("seed.json")) {
            store = (ObjectNode) JSON.readTree(in);
        }
        for (String name : ROUTES) {
            try {
                Class.forName(name).getMethod("install", BackendStub.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("routes " + name, e);
            }
        }
    }

    /** Adds the collections of a seed file beside this class (a part's own data) to the store. */
    public void seed(String resource) throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream(resource)) {
            store.setAll((ObjectNode) JSON.readTree(in));
        }
    }

    /** The first object of a collection whose field equals the value; null when there is none. */
    public JsonNode find(String collection, String field, String value) {
        for (JsonNode each : store.path(collection)) {
            if (value != null && value.equals(each.path(field).asText())) return each;
        }
        return null;
    }

    /**
     * The doctor making the request, resolved here for every route: by the token of a log-in at an
     * organisation (a session) or of a plain log-in; the first seeded doctor when the request carries
     * no token; null for a token that no log-in handed out.
     */
    public JsonNode doctor(Request r) {
        if (r.token == null || r.token.isEmpty()) return store.path("doctors").path(0);
        JsonNode session = find("sessions", "token", r.token);
        return session != null ? find("doctors", "doctorId", session.path("doctorId").asText()) : find("doctors", "token", r.token);
    }

    /** The organisation the request names (orgCode or organizationCode), else the one of the doctor's log-in session. */
    public String orgCode(Request r) {
        String named = r.param("orgCode") != null ? r.param("orgCode") : r.param("organizationCode");
        if (named != null && !named.isEmpty()) return named;
        JsonNode session = r.token == null ? null : find("sessions", "token", r.token);
        if (session != null) return session.path("organizationCode").asText();
        JsonNode doctor = doctor(r);
        JsonNode profile = doctor == null ? null : find("doctorProfiles", "doctorId", doctor.path("doctorId").asText());
        return profile == null ? null : profile.path("lastOrgCode").asText(null);
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " /" + path, handler);
    }

    /** Starts on a free localhost port; returns the base URL to give the app. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    /** The base URL it answers on (for the addresses it hands out). */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        ObjectNode envelope = JSON.createObjectNode();
        Handler handler = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
        int http = 200;
        if (handler == null) {
            http = 404;
            envelope.put("status", 404).put("msg", "no such endpoint");
        } else {
            try {
                byte[] bytes = exchange.getRequestBody().readAllBytes();
                String raw = new String(bytes, StandardCharsets.UTF_8);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                JsonNode body = raw.isEmpty() || type != null && type.startsWith("multipart/") ? null
                        : type != null && type.startsWith("application/x-www-form-urlencoded")
                        ? JSON.valueToTree(parse(raw)) : JSON.readTree(raw);
                Request request = new Request(parse(exchange.getRequestURI().getRawQuery()), body,
                        exchange.getRequestHeaders().getFirst("token"), bytes);
                Object data;
                synchronized (store) { // one request's changes are seen whole
                    data = handler.handle(request);
                }
                if (data instanceof Raw) {
                    ((Raw) data).write(exchange);
                    return;
                }
                if (data instanceof Envelope) {
                    envelope.setAll((ObjectNode) JSON.valueToTree(((Envelope) data).fields));
                    data = ((Envelope) data).data;
                }
                envelope.put("status", OK).put("msg", "success").set("data", JSON.valueToTree(data));
            } catch (Failure failure) {
                envelope.put("status", failure.status).put("msg", failure.getMessage());
            } catch (Exception e) {
                http = 500;
                envelope.put("status", 500).put("msg", String.valueOf(e));
            }
        }
        byte[] bytes = JSON.writeValueAsBytes(envelope);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
