// Replacement for the time-zone search server of app.clock.ui.TimezoneSearchTask: runs on this machine
// and answers with the zones whose names match the search.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Serves POST /tz-search2.php and /tz-search3.php with the form field searchQuery. The answer is a
 * JSON array of {city, region} objects, one for each time-zone id whose city or region contains the
 * search, or the text "no rows". region is the zone id; city is the place as the app reads it, its
 * parts joined with ", " from the most local one: "Europe/Paris" gives "Paris, Europe".
 */
public final class TimeZoneSearchServer {
    private final HttpServer server;

    private TimeZoneSearchServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on the loopback address; port 0 picks a free port. */
    public static TimeZoneSearchServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/tz-search2.php", TimeZoneSearchServer::handle);
        http.createContext("/tz-search3.php", TimeZoneSearchServer::handle);
        http.start();
        return new TimeZoneSearchServer(http);
    }

    /** The scheme, host and port to give the app's "timezone_search_server" setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String form = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String search = WeatherServer.parseQuery(form).getOrDefault("searchQuery", "");
        String body;
        try {
            body = search(search);
        } catch (JSONException e) {
            body = "no rows";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String search(String search) throws JSONException {
        String needle = search.trim().toLowerCase(Locale.ROOT);
        if (needle.isEmpty()) {
            return "no rows";
        }
        JSONArray rows = new JSONArray();
        for (String id : TimeZone.getAvailableIDs()) {
            if (id.indexOf('/') < 0 || id.startsWith("Etc/") || id.startsWith("SystemV/")) {
                continue;
            }
            String city = id.substring(id.lastIndexOf('/') + 1).replace('_', ' ');
            if (city.toLowerCase(Locale.ROOT).contains(needle) || id.toLowerCase(Locale.ROOT).contains(needle.replace(' ', '_'))) {
                rows.put(new JSONObject().put("city", placeName(id)).put("region", id));
            }
        }
        return rows.length() == 0 ? "no rows" : rows.toString();
    }

    /** "America/Argentina/Buenos_Aires" gives "Buenos Aires, Argentina, America". */
    static String placeName(String id) {
        String[] parts = id.replace('_', ' ').split("/");
        StringBuilder name = new StringBuilder(parts[parts.length - 1]);
        for (int i = parts.length - 2; i >= 0; i--) {
            name.append(", ").append(parts[i]);
        }
        return name.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
