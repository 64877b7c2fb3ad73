// Stand-in for the app's backend (BuildConfig.BASE_URL), which can't be had here: a small working
// server for the endpoints of ApiService, keeping terminals, alarms, samples, networks and cells in
// memory, and answering notifications and weather from the data files beside it.
// Run: java -cp <gson jar> stubs/server/BackendServer.java [port]
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer {

    /** The token that the app sends on the terminal endpoints. */
    private static final String APP_TOKEN = "@123456789@";

    private final Map<String, Map<Integer, JsonObject>> tables = new HashMap<>();
    private int nextId = 1;
    private final JsonArray notifications;
    private final JsonArray weather;

    BackendServer(Path data) throws IOException {
        notifications = JsonParser.parseString(Files.readString(data.resolve("notifications.json"))).getAsJsonArray();
        weather = JsonParser.parseString(Files.readString(data.resolve("weather.json"))).getAsJsonArray();
        for (String table : new String[]{"terminal", "alarm", "sample", "network", "cell"}) tables.put(table, new LinkedHashMap<>());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = new BackendServer(Path.of("stubs/server/data"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                backend.handle(exchange);
            } catch (RuntimeException e) {
                backend.send(exchange, 400, error(String.valueOf(e.getMessage())));
            }
        });
        server.start();
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String token = exchange.getRequestHeaders().getFirst("token");
        JsonObject body = null;
        if (method.equals("POST")) {
            body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        System.out.println(method + " " + exchange.getRequestURI() + (body != null ? " " + body : ""));

        if (path.equals("/5cff736f3200002900eac64b") && method.equals("GET")) {
            send(exchange, 200, notifications);
            return;
        }
        if (path.startsWith("/terminal/")) {
            if (!APP_TOKEN.equals(token)) {
                send(exchange, 401, error("unknown app token"));
            } else if (path.equals("/terminal/set/") && method.equals("POST")) {
                send(exchange, 200, setTerminal(body));
            } else if ((path.equals("/terminal/register") || path.equals("/terminal/activate/")) && method.equals("PATCH")) {
                JsonObject terminal = terminalByToken(query.get("token"));
                if (terminal == null) {
                    send(exchange, 404, error("no terminal with that token"));
                } else {
                    terminal.addProperty(path.equals("/terminal/register") ? "registered" : "activated", true);
                    send(exchange, 200, null);
                }
            } else {
                send(exchange, 404, error("no such endpoint"));
            }
            return;
        }
        JsonObject caller = terminalByToken(token);
        if (caller == null) {
            send(exchange, 401, error("token of no registered terminal"));
            return;
        }
        int callerId = caller.get("id").getAsInt();
        if (path.equals("/meteo/widget") && method.equals("GET")) {
            send(exchange, 200, nearestWeather(Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude"))));
        } else if (path.equals("/alarm/list") && method.equals("POST")) {
            JsonArray alarms = new JsonArray();
            int terminalId = body.has("terminalId") ? body.get("terminalId").getAsInt() : callerId;
            for (JsonObject alarm : tables.get("alarm").values()) {
                if (alarm.get("terminalId").getAsInt() == terminalId
                        && (!body.has("name") || body.get("name").equals(alarm.get("name")))) alarms.add(alarm);
            }
            send(exchange, 200, alarms);
        } else if (path.equals("/alarm/set/") && method.equals("POST")) {
            if (!body.has("terminalId")) body.addProperty("terminalId", callerId);
            if (body.has("id") && !tables.get("alarm").containsKey(body.get("id").getAsInt())) {
                send(exchange, 404, error("no alarm with that id"));
            } else {
                send(exchange, 200, store("alarm", body));
            }
        } else if (path.startsWith("/alarm/del/") && method.equals("GET")) {
            Integer id = Integer.valueOf(path.substring("/alarm/del/".length()));
            send(exchange, tables.get("alarm").remove(id) != null ? 200 : 404, null);
        } else if (path.equals("/alarm/status") && method.equals("GET")) {
            Integer terminalId = Integer.valueOf(query.get("terminalId"));
            if (!tables.get("terminal").containsKey(terminalId)) {
                send(exchange, 404, error("no terminal with that id"));
            } else {
                tables.get("terminal").get(terminalId).addProperty("alarmsEnabled", Boolean.valueOf(query.get("active")));
                send(exchange, 200, null);
            }
        } else if (path.equals("/sample/set") && method.equals("POST")) {
            send(exchange, 200, store("sample", body));
        } else if ((path.equals("/network/set") || path.equals("/cell/set")) && method.equals("POST")) {
            if (!tables.get("sample").containsKey(body.get("sampleId").getAsInt())) {
                send(exchange, 404, error("no sample with that id"));
            } else {
                send(exchange, 200, store(path.substring(1, path.indexOf("/", 1)), body));
            }
        } else {
            send(exchange, 404, error("no such endpoint"));
        }
    }

    /** A terminal is known by its token: a second set with the same token updates it. */
    private JsonObject setTerminal(JsonObject terminal) {
        JsonElement token = terminal.get("token");
        JsonObject known = token != null ? terminalByToken(token.getAsString()) : null;
        if (known != null) terminal.add("id", known.get("id"));
        return store("terminal", terminal);
    }

    private JsonObject terminalByToken(String token) {
        if (token == null) return null;
        for (JsonObject terminal : tables.get("terminal").values()) {
            if (terminal.has("token") && token.equals(terminal.get("token").getAsString())) return terminal;
        }
        return null;
    }

    private JsonObject store(String table, JsonObject row) {
        if (!row.has("id") || row.get("id").isJsonNull()) row.addProperty("id", nextId++);
        tables.get(table).put(row.get("id").getAsInt(), row);
        return row;
    }

    private JsonElement nearestWeather(double latitude, double longitude) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement element : weather) {
            JsonObject point = element.getAsJsonObject();
            double dLat = point.get("latitude").getAsDouble() - latitude;
            double dLng = point.get("longitude").getAsDouble() - longitude;
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = point;
            }
        }
        return best.get("data");
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
