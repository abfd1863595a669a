// Stands in for the ad server and the content server: a small local HTTP server that answers
// from the class-path data file /standin/server/standin-data.json and prints each request it serves
// (path, decoded query and " UA=" its User-Agent).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds a loopback port that the system picks, so the address is known only after start() and is
 * read through url(). One handler on "/" routes each request by method and path. It logs the
 * request before checking down, so requests made while down still show in requests(), which
 * returns a copy. The msgs GET returns every listed zone id that the data holds. The screen POST
 * reads the form body and answers with only the first known id. Any other path gets 404.
 */
public final class StandInServer {
    private final HttpServer server;
    private final JsonObject data;
    private final List<String> requests = new ArrayList<>();
    private volatile boolean down;

    private StandInServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static StandInServer start() {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/server/standin-data.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            StandInServer s = new StandInServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0), data);
            s.server.createContext("/", s::handle);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** While down, every request is answered 503 Service Unavailable. */
    public void setDown(boolean down) {
        this.down = down;
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        String line = method + " " + path + (query != null ? "?" + URLDecoder.decode(query, "UTF-8") : "")
                + " UA=" + ex.getRequestHeaders().getFirst("User-Agent");
        System.out.println("StandInServer: " + line);
        synchronized (requests) {
            requests.add(line);
        }
        if (down) {
            send(ex, 503, "{}");
            return;
        }
        Map<String, String> params = parse(query);
        JsonObject zones = data.getAsJsonObject("zones");
        if (method.equals("GET") && path.equals("/msg/supplier/msgs")) {
            JsonObject found = new JsonObject();
            for (String id : params.getOrDefault("zoneIds", "").split(",")) {
                if (zones.has(id)) found.add(id, zones.get(id));
            }
            JsonObject out = new JsonObject();
            out.add("data", found);
            send(ex, 200, out.toString());
        } else if (method.equals("POST") && path.equals("/adapi/screen")) {
            Map<String, String> form = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String known = null;
            for (String id : form.getOrDefault("zoneIds", "").split(",")) {
                if (known == null && zones.has(id)) known = id;
            }
            send(ex, 200, result(known == null ? null : zones.getAsJsonArray(known)));
        } else if (method.equals("GET") && path.equals("/msg/get_msg")) {
            send(ex, 200, data.get("messages").toString());
        } else if (method.equals("GET") && path.equals("/adapi/packages")) {
            JsonObject out = new JsonObject();
            out.add("packages", data.get("packages"));
            send(ex, 200, out.toString());
        } else if (method.equals("GET") && path.equals("/adapi/zone")) {
            send(ex, 200, result(zones.getAsJsonArray(params.getOrDefault("zoneId", ""))));
        } else if (method.equals("GET") && path.equals("/content/top_local")) {
            JsonElement entry = data.getAsJsonObject("content").get(params.getOrDefault("packageName", ""));
            send(ex, 200, entry != null ? entry.toString() : "{}");
        } else if (method.equals("GET") && path.startsWith("/track/")) {
            send(ex, 200, "ok");
        } else {
            send(ex, 404, "{}");
        }
    }

    /* An AdResult: ret 0 with the ads, or ret 1 when there are none. */
    private static String result(JsonArray ads) {
        JsonObject out = new JsonObject();
        out.addProperty("ret", ads == null ? 1 : 0);
        if (ads != null) out.add("data", ads);
        return out.toString();
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
