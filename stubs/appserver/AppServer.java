// Stands in for the app's own server (its REST API for remote settings, content pages and event reports), which can't
// be had: a plain HTTP server on this machine (127.0.0.1, a free port) that keeps what it is given and answers from it.
// The app's client is pointed at it by the setting of com.zaldavik.drama.ServerSetting (its address, baseUrl()).
// The app hides its endpoints and the names in its envelope, so this server doesn't route by path: a GET with a
// "page" parameter answers a page of the catalogue (filtered by "language" when given), any other GET the settings
// document, a POST or PUT stores its body and answers the count stored. Answers are JSON objects {dataKey: payload},
// with {codeKey: 0} beside it when the two names differ.
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppServer {
    /** One request as the server received it. */
    public static final class Received {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final String body;

        Received(String method, String path, Map<String, String> query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }
    }

    private final String codeKey;
    private final String dataKey;
    private final Gson gson = new Gson();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonElement> stored = Collections.synchronizedList(new ArrayList<>());
    private volatile JsonObject settings = new JsonObject();
    private volatile List<Map<String, Object>> catalogue = new ArrayList<>();
    private HttpServer server;

    /** A server whose answers carry the status under [codeKey] and the payload under [dataKey]. */
    public AppServer(String codeKey, String dataKey) {
        this.codeKey = codeKey;
        this.dataKey = dataKey;
    }

    /** The settings document that a plain GET answers. */
    public void putSettings(Map<String, ?> values) {
        settings = gson.toJsonTree(values).getAsJsonObject();
    }

    /** The catalogue that paged GETs answer from (items with a "language" field are filtered by it). */
    public void putCatalogue(List<Map<String, Object>> items) {
        catalogue = new ArrayList<>(items);
    }

    /** Every request received, in order. */
    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The bodies that POST and PUT requests stored (parsed JSON, or the text as a JSON string). */
    public List<JsonElement> stored() {
        synchronized (stored) {
            return new ArrayList<>(stored);
        }
    }

    /** Starts answering; returns the base URL ("http://127.0.0.1:PORT/"). */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String body = readAll(exchange.getRequestBody());
            received.add(new Received(method, exchange.getRequestURI().getPath(), query,
                    new LinkedHashMap<>(exchange.getRequestHeaders()), body));
            JsonElement payload;
            if ("POST".equals(method) || "PUT".equals(method)) {
                stored.add(parseOrText(body));
                payload = gson.toJsonTree(stored.size());
            } else if ("GET".equals(method) && query.containsKey("page")) {
                payload = page(query);
            } else if ("GET".equals(method)) {
                payload = settings;
            } else {
                respond(exchange, 405, new JsonObject());
                return;
            }
            JsonObject answer = new JsonObject();
            if (!codeKey.equals(dataKey)) {
                answer.addProperty(codeKey, 0);
            }
            answer.add(dataKey, payload);
            respond(exchange, 200, answer);
        } catch (RuntimeException e) {
            respond(exchange, 400, new JsonObject());
        } finally {
            exchange.close();
        }
    }

    private JsonElement page(Map<String, String> query) {
        int page = Integer.parseInt(query.get("page"));
        int size = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : 20;
        String language = query.get("language");
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> item : catalogue) {
            Object itemLanguage = item.get("language");
            if (language == null || itemLanguage == null || language.equals(itemLanguage)) {
                matching.add(item);
            }
        }
        int from = Math.min(Math.max(page - 1, 0) * size, matching.size());
        int to = Math.min(from + size, matching.size());
        return gson.toJsonTree(matching.subList(from, to));
    }

    private JsonElement parseOrText(String body) {
        try {
            JsonElement parsed = JsonParser.parseString(body);
            if (!parsed.isJsonNull()) {
                return parsed;
            }
        } catch (RuntimeException e) {
            // not JSON: kept as text
        }
        return gson.toJsonTree(body);
    }

    private void respond(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
