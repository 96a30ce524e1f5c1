package com.daltenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints for the depot jobs: the timetables of a depot (by date, add, edit,
 * delete), the depot's routes and vehicles, the vehicles free for a trip, and adding a trip. The
 * depot data (data/depot.json) goes into server.seed under "depot", dated from today, and the
 * endpoints change it there.
 */
class DepotEndpoints {

    static void register(StandInServer server) {
        JsonObject depot;
        try {
            depot = StandInServer.readJson("depot.json").getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        LocalDate today = LocalDate.now();
        for (JsonElement e : depot.getAsJsonArray("timetables")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("start_date", today.plusDays(t.remove("day").getAsInt()).toString());
            t.addProperty("created_date", today.toString());
        }
        for (JsonElement e : depot.getAsJsonArray("trips")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("out_date", today.plusDays(t.remove("day").getAsInt()).toString());
        }
        server.seed.add("depot", depot);
        JsonArray timetables = depot.getAsJsonArray("timetables");
        JsonArray trips = depot.getAsJsonArray("trips");

        server.on("waypoint_timetable_bydate", form -> {
            String waypoint = form.get("waypoint_id");
            if (blank(waypoint) || !isDate(form.get("timetable_date"))) {
                return StandInServer.answer(0, "waypoint_id and a timetable_date (yyyy-MM-dd) are required", null);
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonElement e : timetables) {
                JsonObject t = e.getAsJsonObject();
                if (waypoint.equals(t.get("start_waypoint_id").getAsString())
                        && form.get("timetable_date").equals(t.get("start_date").getAsString())) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> f : t.entrySet()) {
                        row.put(f.getKey(), f.getValue().getAsString());
                    }
                    row.put("status", "1");
                    row.put("start_waypoint_name", waypointName(depot, waypoint));
                    result.add(row);
                }
            }
            if (result.isEmpty()) {
                return StandInServer.answer(0, "No timetable on that date", null);
            }
            result.sort(Comparator.comparing(r -> (String) r.get("starttime")));
            return StandInServer.answer(1, "Timetables found", data(result));
        });

        server.on("add_waypoint_timetable", form -> saveTimetable(timetables, form, null));
        server.on("edit_waypoint_timetable", form -> {
            JsonObject t = timetable(server, timetables, form);
            return t == null ? StandInServer.answer(0, "No such timetable of this depot", null)
                    : saveTimetable(timetables, form, t);
        });

        server.on("delete_waypoint_timetable", form -> {
            JsonObject t = timetable(server, timetables, form);
            if (t == null) {
                return StandInServer.answer(0, "No such timetable of this depot", null);
            }
            timetables.remove(t);
            return StandInServer.answer(1, "Timetable deleted successfully", null);
        });

        server.on("get_depo_routes", form -> {
            String waypoint = form.get("waypoint_id");
            if (blank(waypoint)) {
                return StandInServer.answer(0, "waypoint_id is required", null);
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (JsonElement e : depot.getAsJsonArray("routes")) {
                JsonObject r = e.getAsJsonObject();
                if (waypoint.equals(r.get("start").getAsString())) {
                    Map<String, Object> points = new LinkedHashMap<>();
                    points.put("Start_point", point(depot, r.get("start").getAsString()));
                    points.put("End_point", point(depot, r.get("end").getAsString()));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id_route", r.get("id_route").getAsString());
                    row.put("route_name", r.get("route_name").getAsString());
                    row.put("start_end_point", points);
                    result.add(row);
                }
            }
            return StandInServer.answer(1, "Routes of the depot", data(result));
        });

        server.on("get_depo_vehicles", form -> blank(form.get("waypoint_id"))
                ? StandInServer.answer(0, "waypoint_id is required", null)
                : StandInServer.answer(1, "Vehicles of the depot", data(vehicles(server, depot, form.get("waypoint_id"), null))));

        server.on("get_available_vehicles", form -> {
            if (blank(form.get("waypoint_id")) || blank(form.get("route_id")) || blank(form.get("trip_date")) || blank(form.get("trip_time"))) {
                return StandInServer.answer(0, "waypoint_id, route_id, trip_date and trip_time are required", null);
            }
            List<String> busy = new ArrayList<>();
            for (JsonElement e : trips) {
                JsonObject t = e.getAsJsonObject();
                if (form.get("route_id").equals(t.get("id_route").getAsString()) && form.get("trip_date").equals(t.get("out_date").getAsString())
                        && form.get("trip_time").equals(t.get("out_time").getAsString())) {
                    busy.add(t.get("id_vehicle").getAsString());
                }
            }
            return StandInServer.answer(1, "Available vehicles", data(vehicles(server, depot, form.get("waypoint_id"), busy)));
        });

        server.on("add_send_depo_trips", form -> {
            String[] required = {"user_id", "id_vehicle", "id_route", "out_date", "out_time", "sender_waypoint_id", "receiver_waypoint_id"};
            for (String name : required) {
                if (blank(form.get(name))) {
                    return StandInServer.answer(0, name + " is required", null);
                }
            }
            JsonObject trip = new JsonObject();
            trip.addProperty("id_trip", String.valueOf(trips.size() + 1));
            for (String name : required) {
                trip.addProperty(name, form.get(name));
            }
            trip.addProperty("sender_remarks", form.getOrDefault("sender_remarks", ""));
            trips.add(trip);
            return StandInServer.answer(1, "Trip added successfully", null);
        });
    }

    /** Adds a timetable (t == null) or changes t, from the posted Constants.TIME_TABLE_* fields. */
    private static Object saveTimetable(JsonArray timetables, Map<String, String> form, JsonObject t) {
        String[] fields = {"waypoint_timetable_name", "waypoint_ids", "vehicle_id", "starttime"};
        for (String name : fields) {
            if (blank(form.get(name))) {
                return StandInServer.answer(0, name + " is required", null);
            }
        }
        if (blank(form.get("waypoint_id")) || !isDate(form.get("start_date")) || !form.get("starttime").matches("\\d\\d:\\d\\d")) {
            return StandInServer.answer(0, "waypoint_id, a start_date (yyyy-MM-dd) and a starttime (HH:mm) are required", null);
        }
        if (t == null) {
            int id = 0;
            for (JsonElement e : timetables) {
                id = Math.max(id, e.getAsJsonObject().get("waypoint_timetable_id").getAsInt());
            }
            t = new JsonObject();
            t.addProperty("waypoint_timetable_id", String.valueOf(id + 1));
            t.addProperty("start_waypoint_id", form.get("waypoint_id"));
            t.addProperty("created_date", LocalDate.now().toString());
            timetables.add(t);
        }
        for (String name : fields) {
            t.addProperty(name, form.get(name));
        }
        t.addProperty("start_date", form.get("start_date"));
        return StandInServer.answer(1, "Timetable saved successfully", null);
    }

    /** The posted waypoint_timetable_id's timetable, if it belongs to the depot of the posted user_id. */
    private static JsonObject timetable(StandInServer server, JsonArray timetables, Map<String, String> form) {
        JsonObject user = server.user(form.get("user_id"));
        for (JsonElement e : timetables) {
            JsonObject t = e.getAsJsonObject();
            if (user != null && t.get("waypoint_timetable_id").getAsString().equals(form.get("waypoint_timetable_id"))
                    && t.get("start_waypoint_id").getAsString().equals(user.get("waypoint_id").getAsString())) {
                return t;
            }
        }
        return null;
    }

    /** The vehicles whose waypoint is the depot, but those in skip. */
    private static List<Map<String, Object>> vehicles(StandInServer server, JsonObject depot, String waypoint, List<String> skip) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            String id = v.get("id").getAsString();
            if (waypoint.equals(v.get("waypoint_id").getAsString()) && (skip == null || !skip.contains(id))) {
                StandInServer.Position last = server.lastPosition(id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id_vehicle", id);
                row.put("vehicle_no", v.get("number").getAsString());
                row.put("device_sim_no", v.get("sim").getAsString());
                row.put("vehicle_image", server.imageUrl() + v.get("image").getAsString());
                row.put("vehicle_sub_type", depot.getAsJsonObject("vehicle_types").get(id).getAsString());
                row.put("last_location", last == null ? "" : server.address(last.lat, last.lng));
                result.add(row);
            }
        }
        return result;
    }

    private static Map<String, Object> data(List<Map<String, Object>> result) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total_num", result.size());
        data.put("result", result);
        return data;
    }

    private static Map<String, Object> point(JsonObject depot, String id) {
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("id_waypoint", id);
        point.put("waypoint_name", waypointName(depot, id));
        return point;
    }

    private static String waypointName(JsonObject depot, String id) {
        for (JsonElement e : depot.getAsJsonArray("waypoints")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static boolean isDate(String value) {
        try {
            LocalDate.parse(value);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
