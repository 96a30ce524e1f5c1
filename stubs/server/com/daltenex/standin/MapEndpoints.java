package com.daltenex.standin;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints for the map jobs: live_tracking (the vehicle's last logged
 * position with its details) and route_replay (its logged positions in a range, the moving ones
 * alone for vehicleflag 1). Times go out as
 * "yyyy-MM-ddTHH:mm:ss".
 */
class MapEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter RANGE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(StandInServer server) {
        server.on("live_tracking", form -> {
            String vehicleId = form.get("vehid");
            if (!server.vehiclesOf(form.get("user_id")).contains(server.vehicle(vehicleId))) {
                return StandInServer.answer(0, "No such vehicle", null);
            }
            StandInServer.Position last = server.lastPosition(vehicleId);
            if (last == null) {
                return StandInServer.answer(0, "No position logged for this vehicle", null);
            }
            JsonObject vehicle = server.vehicle(vehicleId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("vehid", vehicleId);
            data.put("VehNo", vehicle.get("number").getAsString());
            data.put("Latitude", String.valueOf(last.lat));
            data.put("Longitude", String.valueOf(last.lng));
            data.put("Address", server.address(last.lat, last.lng));
            data.put("Status", server.status(vehicleId));
            data.put("LastTrackdt", last.time.format(TIME));
            data.put("Speed", last.speed);
            data.put("Veh_Image", vehicle.get("image").getAsString());
            return StandInServer.answer(1, "Live tracking", Collections.singletonList(data));
        });

        server.on("route_replay", form -> {
            JsonObject vehicle = server.vehicle(form.get("vehid"));
            if (vehicle == null || !vehicle.get("company_id").getAsString().equals(form.get("CompId"))) {
                return StandInServer.answer(0, "No such vehicle", null);
            }
            LocalDateTime start, end;
            try {
                start = LocalDateTime.parse(form.get("StartDate"), RANGE);
                end = LocalDateTime.parse(form.get("EndDate"), RANGE);
            } catch (DateTimeParseException | NullPointerException e) {
                return StandInServer.answer(0, "Invalid date range", null);
            }
            List<Map<String, Object>> points = new ArrayList<>();
            for (StandInServer.Position p : server.positions(form.get("vehid"), start, end)) {
                // vehicleflag 1 (Running) keeps the points where the vehicle moved; 0 (All) keeps
                // every one.
                if ("1".equals(form.get("vehicleflag")) && p.speed == 0) {
                    continue;
                }
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("vehno", vehicle.get("number").getAsString());
                point.put("Trackdt", p.time.format(TIME));
                point.put("Latitude", String.valueOf(p.lat));
                point.put("Longitude", String.valueOf(p.lng));
                point.put("Speed", p.speed);
                points.add(point);
            }
            if (points.isEmpty()) {
                return StandInServer.answer(0, "No route found for this vehicle in the selected time", null);
            }
            // Newest first: the app sorts the points by time itself (Routevehinfo).
            Collections.reverse(points);
            return StandInServer.answer(1, "Route replay", points);
        });
    }
}
