/*
 * Stand-in for the promo server that app.promo.PromoLoader asks (no such server can be had here): a
 * small local HTTP server on 127.0.0.1 that answers the loader's endpoints with the "application"
 * lists of a data file (stubs/promoserver/promos.json), serves the images next to it and counts
 * the hits of each ad id. res/values/settings.xml points the app at it.
 * The README's start (StartExample) brings it up; the promo tests start it with their own data.
 */
package promoserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class PromoServer {
    /** The port that res/values/settings.xml names. */
    public static final int PORT = 8089;

    private final HttpServer server;
    private final File dataFile;
    private final Map<Integer, Integer> hits = new HashMap<>();

    private PromoServer(HttpServer server, File dataFile) {
        this.server = server;
        this.dataFile = dataFile;
    }

    /** Serves dataFile (its lists "hot", "exit" and "featured") and the images in its img folder. */
    public static PromoServer start(File dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        PromoServer promoServer = new PromoServer(http, dataFile);
        http.createContext("/androidpromo/json/", promoServer::answer);
        http.createContext("/img/", promoServer::image);
        http.start();
        return promoServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** How often the promo with this ad id has been clicked. */
    public synchronized int hits(int adId) {
        return hits.getOrDefault(adId, 0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body;
        if (query.containsKey("ad_id")) {
            synchronized (this) {
                hits.merge(Integer.parseInt(query.get("ad_id")), 1, Integer::sum);
            }
            body = "ok";
        } else {
            String path = exchange.getRequestURI().getPath();
            String list = path.endsWith("gethotexit.php") ? query.getOrDefault("type", "") : "featured";
            try {
                JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
                JSONArray apps = data.optJSONArray(list);
                body = new JSONObject().put("application", apps != null ? apps : new JSONArray()).toString();
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
        send(exchange, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(new File(dataFile.getParentFile(), "img"), name);
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "image/png", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    out.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return out;
    }
}
