// Stand-in for the app's backend server: a small HTTP server on 127.0.0.1 that keeps its data in
// memory and answers the API's endpoints from what it holds. Tests and the start command put their
// data in with putList.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend {

    /** Items in one page of a list. */
    public static final int PAGE_SIZE = 12;
    /** The system property that points the app's API client at a server. */
    public static final String URL_PROPERTY = "pandaflix.api.url";

    private static Backend instance;

    private final Gson gson = new Gson();
    private final Map<String, List<Object>> lists = new ConcurrentHashMap<>();
    private final Map<String, Object> objects = new ConcurrentHashMap<>();
    private final HttpServer server;

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /**
     * Starts the server once and points the app's API client at it.
     */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(URL_PROPERTY, instance.url());
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /**
     * Keeps items as the list at path, for example "accounts/7/boards".
     */
    public void putList(String path, List<?> items) {
        lists.put(path, new ArrayList<>(items));
    }

    /**
     * Keeps value as the answer at path, for example "settings".
     */
    public void putObject(String path, Object value) {
        objects.put(path, value);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        List<Object> list = lists.get(path);
        if (objects.containsKey(path) && "GET".equals(exchange.getRequestMethod())) {
            send(exchange, 200, gson.toJson(objects.get(path)));
            return;
        }
        if (list == null || !"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "{}");
            return;
        }
        int page = Integer.parseInt(query(exchange, "page", "1"));
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(list.size(), from + PAGE_SIZE);
        send(exchange, 200, gson.toJson(Collections.singletonMap("items", list.subList(from, to))));
    }

    private static String query(HttpExchange exchange, String name, String fallback) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return fallback;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
