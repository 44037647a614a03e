// Stand-in for the app's backend server: a small HTTP server on 127.0.0.1 that keeps its data in
// memory and answers the API's endpoints from what it holds. Tests and the start command put their
// data in with putList, putObject and putUser. Nothing unpaid is granted: a user's subscription
// runs only after a test's own call to subscribe, and ends at the time given there.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend {

    /** Items in one page of a list. */
    public static final int PAGE_SIZE = 12;
    /** The system property that points the app's API client at a server. */
    public static final String URL_PROPERTY = "pandaflix.api.url";
    /** The system property that points the app's external subtitle search at a server. */
    public static final String SUBTITLES_URL_PROPERTY = "pandaflix.subtitles.url";

    private static Backend instance;

    private final Gson gson = new Gson();
    private final Map<String, List<Object>> lists = new ConcurrentHashMap<>();
    private final Map<String, Object> objects = new ConcurrentHashMap<>();
    /** Users by their token, as the API shows them. */
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** When each subscribed user's subscription ends, by token. */
    private final Map<String, Long> subscriptionEnds = new ConcurrentHashMap<>();
    /** The addresses a verification link was sent to, in order. */
    private final List<String> verificationMails = Collections.synchronizedList(new ArrayList<>());
    private volatile String accessCode;
    /** The qualities ({"label", "url"}) each supported host's link resolves to. */
    private final Map<String, List<Map<String, String>>> hosts = new ConcurrentHashMap<>();
    /** How many GET requests each path has had, any page. */
    private final Map<String, Integer> gets = new ConcurrentHashMap<>();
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
            System.setProperty(SUBTITLES_URL_PROPERTY, instance.url() + "opensubtitles/");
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
        lists.put(path, Collections.synchronizedList(new ArrayList<>(items)));
    }

    /**
     * Keeps value as the answer at path, for example "settings".
     */
    public void putObject(String path, Object value) {
        objects.put(path, value);
    }

    /**
     * Keeps a user who signs in with token, without a subscription. user holds what the API shows:
     * "id", "name", "email", "avatar", "email_verified_at"...
     */
    public void putUser(String token, Map<String, ?> user) {
        Map<String, Object> kept = new HashMap<>(user);
        kept.put("status", 0);
        kept.remove("payment_method");
        users.put(token, kept);
        subscriptionEnds.remove(token);
    }

    /** Records a paid subscription of the user with token, paid by method, until endsAt (epoch ms). */
    public void subscribe(String token, String method, long endsAt) {
        Map<String, Object> user = users.get(token);
        synchronized (user) {
            user.put("status", 1);
            user.put("payment_method", method);
            subscriptionEnds.put(token, endsAt);
        }
    }

    /** The user with token as the API shows it now. */
    public Map<String, Object> user(String token) {
        return users.get(token);
    }

    public List<String> verificationMails() {
        return new ArrayList<>(verificationMails);
    }

    /** The access code that lets users in; null lets nobody in. */
    public void setAccessCode(String code) {
        accessCode = code;
    }

    /** Makes link a supported host's link that resolves to qualities, each {"label", "url"}. */
    public void putHost(String link, List<Map<String, String>> qualities) {
        hosts.put(link, qualities);
    }

    /** What the list kept at path holds now, for example "favorites"; null for none. */
    public List<Object> list(String path) {
        List<Object> held = lists.get(path);
        return held == null ? null : Arrays.asList(held.toArray());
    }

    /** How many GET requests path has had, for example "genres/streaming/2", any page. */
    public int gets(String path) {
        return gets.getOrDefault(path, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        if ("GET".equals(exchange.getRequestMethod())) {
            gets.merge(path, 1, Integer::sum);
        }
        if (handleAccount(exchange, exchange.getRequestMethod() + " " + path)) {
            return;
        }
        if (path.equals("resolve")) {
            List<Map<String, String>> qualities = hosts.get(query(exchange, "link", ""));
            send(exchange, qualities == null ? 404 : 200, qualities == null ? "{}" : gson.toJson(qualities));
            return;
        }
        if (path.startsWith("search/") && "GET".equals(exchange.getRequestMethod())) {
            send(exchange, 200, gson.toJson(Collections.singletonMap("search", search(path.substring("search/".length())))));
            return;
        }
        if (path.matches("comments/\\d+") && "DELETE".equals(exchange.getRequestMethod())) {
            deleteComment(path.substring("comments/".length()));
            send(exchange, 200, gson.toJson(Collections.singletonMap("status", "deleted")));
            return;
        }
        if (handleFavorite(exchange, exchange.getRequestMethod(), path)) {
            return;
        }
        if (path.matches("accounts/[^/]+/items")) {
            path = "favorites";
        }
        List<Object> list = lists.get(path);
        if (objects.containsKey(path) && "GET".equals(exchange.getRequestMethod())) {
            send(exchange, 200, gson.toJson(objects.get(path)));
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, Object> fields = form(exchange);
            // A comment on a movie, a serie or a stream goes to its item's list.
            String kind = path.startsWith("comments/") ? path.substring("comments/".length()) : "";
            if (fields.containsKey(kind + "_id")) {
                path = kind + "/" + fields.get(kind + "_id") + "/comments";
            }
            send(exchange, 200, gson.toJson(add(path, fields)));
            return;
        }
        if ("DELETE".equals(exchange.getRequestMethod()) && list != null) {
            lists.remove(path);
            send(exchange, 200, gson.toJson(Collections.singletonMap("status", "removed")));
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

    /** Whether the item with id is among the online favourites (the list "favorites"). */
    public boolean isFavorite(String id) {
        return Arrays.stream(lists.getOrDefault("favorites", List.of()).toArray()).anyMatch(item -> id.equals(idOf(item)));
    }

    /** The id of an item as a JSON object shows it, or null. */
    private String idOf(Object item) {
        com.google.gson.JsonElement json = gson.toJsonTree(item);
        com.google.gson.JsonElement id = json.isJsonObject() ? json.getAsJsonObject().get("id") : null;
        return id == null || !id.isJsonPrimitive() ? null : id.getAsString();
    }

    /**
     * The online favourites, which the requests name no user for: POST and DELETE favorites/{id}
     * (favorites/anime/{id}, favorites/streaming/{id}) put the item, as the server holds it, on the
     * list "favorites" or take it off; favorites/{id}/status says whether it is on. False for other requests.
     */
    private boolean handleFavorite(HttpExchange exchange, String method, String path) throws IOException {
        java.util.regex.Matcher favorite = java.util.regex.Pattern.compile("favorites/(?:(anime|streaming)/)?([^/]+)(/status)?").matcher(path);
        if (!favorite.matches() || (favorite.group(3) != null) != "GET".equals(method)) {
            return false;
        }
        String id = favorite.group(2);
        if (favorite.group(3) != null) {
            send(exchange, 200, gson.toJson(Collections.singletonMap("status", isFavorite(id) ? 1 : 0)));
            return true;
        }
        List<Object> favorites = lists.computeIfAbsent("favorites", key -> Collections.synchronizedList(new ArrayList<>()));
        favorites.removeIf(item -> id.equals(idOf(item)));
        if ("POST".equals(method)) {
            List<Object> held = new ArrayList<>(objects.values());
            lists.values().forEach(list -> held.addAll(Arrays.asList(list.toArray())));
            com.google.gson.JsonObject item = held.stream().filter(each -> id.equals(idOf(each))).findFirst()
                    .map(each -> gson.toJsonTree(each).getAsJsonObject()).orElseGet(com.google.gson.JsonObject::new);
            item.addProperty("id", id);
            if (favorite.group(1) != null) {
                item.addProperty("type", favorite.group(1));
            }
            favorites.add(item);
        }
        send(exchange, 200, gson.toJson(Collections.singletonMap("status", "POST".equals(method) ? "added" : "removed")));
        return true;
    }

    /** The media of every list whose title holds query (ignoring case), each once by id. */
    private List<Object> search(String query) {
        Map<Object, Object> found = new java.util.LinkedHashMap<>();
        for (List<Object> list : lists.values()) {
            for (Object item : list) {
                com.google.gson.JsonElement json = gson.toJsonTree(item);
                com.google.gson.JsonElement title = json.isJsonObject() ? json.getAsJsonObject().get("title") : null;
                if (title != null && title.isJsonPrimitive() && title.getAsString().toLowerCase().contains(query.toLowerCase())) {
                    com.google.gson.JsonElement id = json.getAsJsonObject().get("id");
                    found.putIfAbsent(id == null ? title.getAsString() : id.getAsString(), item);
                }
            }
        }
        return new ArrayList<>(found.values());
    }

    /** The signed-in user's requests; false for every other request. */
    private boolean handleAccount(HttpExchange exchange, String request) throws IOException {
        if (request.startsWith("GET access_code/")) {
            String code = request.substring("GET access_code/".length());
            send(exchange, 200, gson.toJson(Collections.singletonMap("status", code.equals(accessCode) ? "match" : "mismatch")));
            return true;
        }
        if (!List.of("GET user", "GET subscription/plans", "GET subscription/payments", "POST subscription/cancel",
                "POST email/resend", "DELETE favorites", "POST user/update").contains(request)) {
            return false;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "");
        Map<String, Object> user = users.get(token);
        if (user == null) {
            send(exchange, 401, "{}");
            return true;
        }
        String answer;
        synchronized (user) {
            Long endsAt = subscriptionEnds.get(token);
            boolean over = endsAt != null && endsAt <= System.currentTimeMillis();
            if (request.equals("POST subscription/cancel") || (request.startsWith("GET subscription/") && over)) {
                user.put("status", 0);
                subscriptionEnds.remove(token);
            } else if (request.equals("POST email/resend")) {
                verificationMails.add(String.valueOf(user.get("email")));
            } else if (request.equals("DELETE favorites")) {
                lists.remove("favorites");
            } else if (request.equals("POST user/update")) {
                user.putAll(form(exchange));
            }
            answer = request.equals("DELETE favorites") ? gson.toJson(Collections.singletonMap("status", "cleared")) : gson.toJson(user);
        }
        send(exchange, 200, answer);
        return true;
    }

    /** Takes the comment with id out of every comments list that holds it. */
    private void deleteComment(String id) {
        lists.forEach((path, items) -> {
            if (path.contains("comments")) {
                items.removeIf(item -> {
                    com.google.gson.JsonElement json = gson.toJsonTree(item);
                    return json.isJsonObject() && json.getAsJsonObject().has("id")
                            && json.getAsJsonObject().get("id").getAsString().replaceFirst("\\.0$", "").equals(id);
                });
            }
        });
    }

    /**
     * A posted item (a comment, a reply, a report...): kept at the end of the list at path, with an
     * id that no item of any list holds, as a server's ids are.
     */
    private synchronized Map<String, Object> add(String path, Map<String, Object> item) {
        List<Object> list = lists.computeIfAbsent(path, key -> Collections.synchronizedList(new ArrayList<>()));
        item.put("id", 1 + lists.values().stream().flatMap(held -> Arrays.stream(held.toArray())).map(this::idOf)
                .filter(id -> id != null && id.matches("\\d{1,18}(\\.0)?")).mapToLong(id -> Long.parseLong(id.replaceFirst("\\.0$", ""))).max().orElse(0));
        list.add(item);
        return item;
    }

    /** The fields of a form-encoded request body. */
    private static Map<String, Object> form(HttpExchange exchange) throws IOException {
        Map<String, Object> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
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
