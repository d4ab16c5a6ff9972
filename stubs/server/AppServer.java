/* Stand-in for the app's own server (not available): an HTTP server on loopback that keeps its state in memory,
 * seeded from seed.json beside it, and answers each endpoint from that state and the request; the seed's media
 * addresses answer placeholder.png beside it, and an order's pay page (/order/{id}) is a button for the UPI apps. */
package server;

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
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppServer {

    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** An answer with a code other than 0. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its JSON body or multipart fields and files, and the signed-in user (or null). */
    public static class Call {
        public JsonObject body = new JsonObject();
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject user;

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? fields.get(key) : e.getAsString();
        }

        public JsonObject signedIn() throws ApiError {
            if (user == null) {
                throw new ApiError(1, "Please sign in");
            }
            return user;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Handler> routes = new HashMap<>();
    /** The whole state: tables of JSON objects, as in seed.json. */
    public static JsonObject db;
    public static final Map<String, byte[]> uploads = new HashMap<>();
    private static HttpServer http;
    /** This server's address; the seed's media addresses ("{server}/...") are on it. */
    public static String url;

    /** Starts the server once on a free loopback port and points the app at it (api.base.url). */
    public static synchronized String start() throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
            reset();
            AccountRoutes.install();
            CommonRoutes.install();
            HomeRoutes.install();
            UserRoutes.install();
            ChatRoutes.install();
            http.createContext("/", AppServer::serve);
            http.start();
            System.setProperty("api.base.url", url);
        }
        return url;
    }

    /** Back to the seeded state. */
    public static synchronized void reset() {
        try (InputStream in = AppServer.class.getResourceAsStream("seed.json")) {
            String seed = new String(readAll(in), StandardCharsets.UTF_8).replace("{server}/", url);
            db = JsonParser.parseString(seed).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        uploads.clear();
    }

    public static void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    /** The first row of the table whose key has this value, or null. */
    public static JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user as the app sees it: without the secrets the server keeps. */
    public static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("tokens");
        copy.remove("thirdParty");
        return copy;
    }

    public static String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        if (!user.has("tokens")) {
            user.add("tokens", new JsonArray());
        }
        user.getAsJsonArray("tokens").add(token);
        return token;
    }

    private static JsonObject userOfToken(String token) {
        if (token != null) {
            for (JsonElement e : table("users")) {
                JsonArray tokens = e.getAsJsonObject().getAsJsonArray("tokens");
                if (tokens != null && tokens.contains(new com.google.gson.JsonPrimitive(token))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] raw = readAll(exchange.getRequestBody());
            if (path.startsWith("/files/")) {
                byte[] file = uploads.get(path.substring("/files/".length()));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            if (path.matches("/(avatar|photo|video|banner|pay|gift)/.+")) {
                // the seed's media: one plain placeholder image
                try (InputStream in = AppServer.class.getResourceAsStream("placeholder.png")) {
                    send(exchange, 200, readAll(in));
                }
                return;
            }
            if (path.startsWith("/order/")) {
                // an order's pay page: its button hands the order to a UPI app through the app's bridge
                JsonObject order;
                synchronized (AppServer.class) {
                    order = UserRoutes.findIn("orders", "orderId", path.substring("/order/".length()));
                }
                if (order == null) {
                    send(exchange, 404, new byte[0]);
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                send(exchange, 200, ("<html><body><button onclick=\"nativeApi.otherUpi()\">UPI " + order.get("amount").getAsString()
                        + "</button></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, new byte[0]);
                return;
            }
            Call call = new Call();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Multipart.parse(type, raw, call);
            } else if (raw.length > 0) {
                call.body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            synchronized (AppServer.class) {
                call.user = userOfToken(exchange.getRequestHeaders().getFirst("token"));
                answer.addProperty("code", 0);
                answer.addProperty("message", "ok");
                answer.add("data", GSON.toJsonTree(handler.handle(call)));
            }
        } catch (ApiError e) {
            answer.addProperty("code", e.code);
            answer.addProperty("message", e.getMessage());
            answer.add("data", null);
        } catch (RuntimeException e) {
            status = 500;
        }
        send(exchange, status, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().putIfAbsent("Content-Type", Collections.singletonList("application/json; charset=utf-8"));
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Keeps an uploaded file and gives its address on this server. */
    public static String store(String name, byte[] bytes) {
        String key = UUID.randomUUID() + "-" + name;
        uploads.put(key, bytes);
        return url + "files/" + key;
    }
}
