/*
 * Stand-in for the fleet-tracking backend, which this project does not have: a small working
 * server on 127.0.0.1 built on the JDK's HttpServer. It answers the app's form-encoded POSTs under
 * /WebApi/ (Constants.BASE_URL) and /nst/api/ (Constants.BASE_TIMETABLE_URL) with JSON in the
 * status / message / data shape of the app's response classes, computed from data/seed.json and
 * from what earlier requests changed, and serves the vehicle pictures under /images/Car_Images/
 * (Constants.BASE_VEHIMGPATH). Each job's endpoints live in the *Endpoints class of its part.
 */
package com.daltenex.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    /** One endpoint: the posted form fields in, the object to answer with (written as JSON) out. */
    public interface Endpoint {
        Object answer(Map<String, String> form);
    }

    /** A logged position, dated from today by its days-before-today. */
    public static class Position {
        public final LocalDateTime time;
        public final double lat;
        public final double lng;
        public final int speed;

        Position(LocalDateTime time, double lat, double lng, int speed) {
            this.time = time;
            this.lat = lat;
            this.lng = lng;
            this.speed = speed;
        }
    }

    public static final String DATA_DIR = "stubs/server/data";
    public static final String IMAGE_DIR = "stubs/server/images";

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /** The seed data; endpoints change it in place (passwords, timetables, trips). */
    public final JsonObject seed;

    public StandInServer(int port) throws IOException {
        seed = readJson("seed.json").getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/WebApi/", this::api);
        http.createContext("/nst/api/", this::api);
        http.createContext("/images/Car_Images/", this::image);
        SignInEndpoints.register(this);
        HomeEndpoints.register(this);
        ReportEndpoints.register(this);
        MapEndpoints.register(this);
        DepotEndpoints.register(this);
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String baseUrl() {
        return root() + "WebApi/";
    }

    public String imageUrl() {
        return root() + "images/Car_Images/";
    }

    public String timetableUrl() {
        return root() + "nst/api/";
    }

    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** Reads another JSON file of the data folder, for the parts that keep their own data. */
    public static JsonElement readJson(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(DATA_DIR, name).toPath(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader);
        }
    }

    /** The status / message / data answer every endpoint gives. */
    public static Map<String, Object> answer(int status, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", status);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : seed.getAsJsonArray(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && value != null && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject user(String userId) {
        return find("users", "id", userId);
    }

    public JsonObject vehicle(String vehicleId) {
        return find("vehicles", "id", vehicleId);
    }

    /** The vehicles that the user may see, in seed order. */
    public List<JsonObject> vehiclesOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        JsonObject user = user(userId);
        if (user != null) {
            for (JsonElement id : user.getAsJsonArray("vehicles")) {
                list.add(vehicle(id.getAsString()));
            }
        }
        return list;
    }

    /** The vehicle's positions in time order. */
    public List<Position> positions(String vehicleId) {
        List<Position> list = new ArrayList<>();
        JsonArray logs = vehicleId == null ? null : seed.getAsJsonObject("positions").getAsJsonArray(vehicleId);
        if (logs != null) {
            LocalDate today = LocalDate.now();
            for (JsonElement log : logs) {
                String[] f = log.getAsString().split(" ");
                list.add(new Position(today.minusDays(Integer.parseInt(f[0])).atTime(LocalTime.parse(f[1])),
                        Double.parseDouble(f[2]), Double.parseDouble(f[3]), Integer.parseInt(f[4])));
            }
        }
        list.sort((a, b) -> a.time.compareTo(b.time));
        return list;
    }

    /** The positions from start to end, both included. */
    public List<Position> positions(String vehicleId, LocalDateTime start, LocalDateTime end) {
        List<Position> list = new ArrayList<>();
        for (Position p : positions(vehicleId)) {
            if (!p.time.isBefore(start) && !p.time.isAfter(end)) {
                list.add(p);
            }
        }
        return list;
    }

    public Position lastPosition(String vehicleId) {
        List<Position> list = positions(vehicleId);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** No word for three days: no communication; else moving at the last word: running; else idle. */
    public String status(String vehicleId) {
        Position last = lastPosition(vehicleId);
        if (last == null || last.time.isBefore(LocalDateTime.now().minusDays(3))) {
            return "No communication";
        }
        return last.speed > 0 ? "Running" : "Idle";
    }

    /** The name of the nearest seed place, as the backend's address of a position. */
    public String address(double lat, double lng) {
        return nearestPlace(seed, lat, lng).get("name").getAsString();
    }

    /** The place of the seed data nearest to the point. */
    public static JsonObject nearestPlace(JsonObject seed, double lat, double lng) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : seed.getAsJsonArray("places")) {
            JsonObject place = e.getAsJsonObject();
            double d = distanceKm(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        return nearest;
    }

    /** Great-circle distance in kilometres. */
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = endpoints.get(path.substring(path.lastIndexOf('/') + 1));
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Object result;
        int code = 200;
        if (endpoint == null) {
            code = 404;
            result = answer(0, "No such service: " + path, null);
        } else {
            synchronized (this) {
                result = endpoint.answer(form);
            }
        }
        send(exchange, code, "application/json", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(IMAGE_DIR, path.substring(path.lastIndexOf('/') + 1));
        if (file.isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone: java ... com.daltenex.standin.StandInServer [port] */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Stand-in server at " + server.root());
    }
}
