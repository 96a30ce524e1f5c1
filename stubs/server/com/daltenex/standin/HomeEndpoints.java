package com.daltenex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's endpoints for the home jobs: the user's vehicles sorted by status, the
 * user's groups, and logout.
 */
class HomeEndpoints {

    private static final DateTimeFormatter TRACK_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static void register(StandInServer server) {
        // The user's vehicles in all / running / idle / no communication, with the counts, in the
        // field names of VehicleDetailsResponse.
        server.on("vehicle_details", form -> {
            if (server.user(form.get("UserId")) == null) {
                return StandInServer.answer(0, "Invalid user", null);
            }
            List<Map<String, Object>> all = new ArrayList<>(), running = new ArrayList<>(), idle = new ArrayList<>(),
                    noComm = new ArrayList<>();
            for (JsonObject vehicle : server.vehiclesOf(form.get("UserId"))) {
                String id = vehicle.get("id").getAsString();
                StandInServer.Position last = server.lastPosition(id);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("VEHID", id);
                info.put("VEHNO", vehicle.get("number").getAsString());
                info.put("TRACKDT", last == null ? "" : last.time.format(TRACK_TIME));
                info.put("SPEED", last == null ? 0 : last.speed);
                info.put("VEH_IMAGE", vehicle.get("image").getAsString());
                String status = server.status(id);
                info.put("STATUS", status);
                all.add(info);
                (status.equals("Running") ? running : status.equals("Idle") ? idle : noComm).add(info);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_vehicle_details_count", all.size());
            data.put("running_vehicle_details_count", running.size());
            data.put("idle_vehicle_details_count", idle.size());
            data.put("no_communication_vehicle_details_count", noComm.size());
            data.put("all_vehicle_details", all);
            data.put("running_vehicle_details", running);
            data.put("idle_vehicle_details", idle);
            data.put("no_communication_vehicle_details", noComm);
            return StandInServer.answer(1, "Vehicle details", data);
        });

        server.on("get_user_group", form -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (JsonElement e : server.seed.getAsJsonArray("groups")) {
                JsonObject group = e.getAsJsonObject();
                if (group.get("user_id").getAsString().equals(form.get("user_id"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id_group", group.get("id").getAsString());
                    row.put("group_name", group.get("name").getAsString());
                    groups.add(row);
                }
            }
            return groups.isEmpty() ? StandInServer.answer(0, "No group found", null)
                    : StandInServer.answer(1, "User groups", groups);
        });

        server.on("log_out", form -> server.user(form.get("UserId")) == null
                ? StandInServer.answer(0, "Invalid user", null)
                : StandInServer.answer(1, "Logged out successfully", null));
    }
}
