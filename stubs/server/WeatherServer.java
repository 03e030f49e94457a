// Replacement for the weather forecast server that app.weather.TodayPanelViewModel calls: runs on this
// machine and computes the forecast for the place and the number of days asked, dated from today.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves GET /v1/forecast.json?key=..&q=LAT,LON&days=N in the format the app's model classes read:
 * current.temp_c, current.feelslike_c, current.condition.{text,icon} and forecast.forecastday[].hour[]
 * with 24 hours each ({time_epoch, time, temp_c, condition}). The temperatures follow the latitude
 * and the hour of day.
 */
public final class WeatherServer {
    private final HttpServer server;

    private WeatherServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on the loopback address; port 0 picks a free port. */
    public static WeatherServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/v1/forecast.json", WeatherServer::handle);
        http.start();
        return new WeatherServer(http);
    }

    /** The scheme, host and port to give the app's "weather_server" setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        int status = 200;
        String body;
        try {
            String[] place = query.getOrDefault("q", "").split(",");
            double latitude = Double.parseDouble(place[0].trim());
            double longitude = Double.parseDouble(place[1].trim());
            int days = Math.max(1, Math.min(14, Integer.parseInt(query.getOrDefault("days", "1"))));
            body = forecast(latitude, longitude, days, Calendar.getInstance()).toString();
        } catch (RuntimeException | JSONException e) {
            status = 400;
            body = "{\"error\":{\"code\":1006,\"message\":\"No matching location found.\"}}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JSONObject forecast(double latitude, double longitude, int days, Calendar now) throws JSONException {
        JSONObject current = new JSONObject();
        float temp = temperature(latitude, now.get(Calendar.HOUR_OF_DAY));
        current.put("temp_c", temp);
        current.put("feelslike_c", temp - 1.5f);
        current.put("condition", condition(temp));
        JSONArray forecastDays = new JSONArray();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        Calendar day = (Calendar) now.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        for (int d = 0; d < days; d++) {
            JSONArray hours = new JSONArray();
            for (int h = 0; h < 24; h++) {
                Calendar hour = (Calendar) day.clone();
                hour.set(Calendar.HOUR_OF_DAY, h);
                float hourTemp = temperature(latitude, h);
                JSONObject entry = new JSONObject();
                entry.put("time_epoch", hour.getTimeInMillis() / 1000);
                entry.put("time", timeFormat.format(hour.getTime()));
                entry.put("temp_c", hourTemp);
                entry.put("condition", condition(hourTemp));
                hours.put(entry);
            }
            JSONObject forecastDay = new JSONObject();
            forecastDay.put("date", dateFormat.format(day.getTime()));
            forecastDay.put("hour", hours);
            forecastDays.put(forecastDay);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        JSONObject location = new JSONObject();
        location.put("lat", latitude);
        location.put("lon", longitude);
        JSONObject response = new JSONObject();
        response.put("location", location);
        response.put("current", current);
        response.put("forecast", new JSONObject().put("forecastday", forecastDays));
        return response;
    }

    /** Warmer near the equator, coolest at 4 in the morning and warmest at 4 in the afternoon. */
    static float temperature(double latitude, int hourOfDay) {
        // Unlike a real forecast, this value depends only on latitude and hour of day, so
        // longitude and date are ignored and every day repeats the same 24 temperatures. For
        // example, latitude 48.9 at hour 16 gives base 28 − 22.005 = 5.995 and daily −5·cos(π) =
        // +5, so 10.995, which rounds to 11.0.
        double base = 28 - Math.abs(latitude) * 0.45;
        double daily = -5 * Math.cos((hourOfDay - 4) * Math.PI / 12);
        return Math.round((base + daily) * 10) / 10f;
    }

    private static JSONObject condition(float temp) throws JSONException {
        String text = temp >= 25 ? "Sunny" : temp >= 15 ? "Partly cloudy" : temp >= 5 ? "Cloudy" : "Light snow";
        return new JSONObject().put("text", text).put("icon", "//127.0.0.1/weather/" + text.toLowerCase(Locale.US).replace(' ', '_') + ".png");
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
