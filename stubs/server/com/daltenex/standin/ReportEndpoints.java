package com.daltenex.standin;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in server's endpoints for the report jobs, computed from the vehicles' logged
 * positions. A stop is a run of two or more positions at speed 0 on one day; its length runs from
 * the first of them to the last. Times go out in 24-hour form.
 */
class ReportEndpoints {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final String NONE = "No record found";

    static void register(StandInServer server) {
        server.on("distance_report", form -> distanceReport(server, form));
        server.on("movement_report", form -> movementReport(server, form));
        server.on("stoppage_report", form -> stoppageReport(server, form));
        server.on("stoppage_information", form -> stoppageInformation(server, form));
        server.on("TravelHistory", form -> travelHistory(server, form));
    }

    /** Per day of the range, from its first day to its last: distance, speeds and stop time. */
    static Object distanceReport(StandInServer server, Map<String, String> form) {
        JsonObject vehicle = server.vehicle(form.get("Vehid"));
        LocalDateTime start = time(form.get("StartDate"), false), end = time(form.get("EndDate"), true);
        Map<LocalDate, List<StandInServer.Position>> days = days(server, form.get("Vehid"), start, end);
        if (vehicle == null || days.isEmpty()) {
            return StandInServer.answer(0, NONE, null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LocalDate day = start.toLocalDate(); !day.isAfter(end.toLocalDate()); day = day.plusDays(1)) {
            List<StandInServer.Position> list = days.getOrDefault(day, new ArrayList<>());
            String distance = km(list);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("VEHID", vehicle.get("id").getAsString());
            row.put("VEHNO", vehicle.get("number").getAsString());
            row.put("TRACKDT", day.format(DAY));
            row.put("TDISTANCE", distance);
            row.put("TOTALDISTANCE", distance);
            row.put("ROUTEWISEDISTANCE", distance);
            row.put("ROUTENAME", "");
            row.put("MAXSPEED", maxSpeed(list) + " km/h");
            row.put("AVGSPEED", avgSpeed(list) + " km/h");
            row.put("STOPTIME", hms(total(stops(list))));
            row.put("TRAVELTIME", hms(travelSeconds(list)));
            rows.add(row);
        }
        return StandInServer.answer(1, "Success", page(rows, form));
    }

    /**
     * Per day with positions in the range: distance, speeds, travel and stop time. Waypoint-wise
     * (type_id 2) counts only the positions logged at a place of the seed data.
     */
    static Object movementReport(StandInServer server, Map<String, String> form) {
        JsonObject vehicle = server.vehicle(form.get("vehid"));
        Map<LocalDate, List<StandInServer.Position>> days = days(server, form.get("vehid"),
                time(form.get("StartDate"), false), time(form.get("EndDate"), true));
        if ("2".equals(form.get("type_id"))) {
            for (List<StandInServer.Position> list : days.values()) {
                list.removeIf(p -> {
                    JsonObject place = StandInServer.nearestPlace(server.seed, p.lat, p.lng);
                    return StandInServer.distanceKm(p.lat, p.lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble()) > 0.1;
                });
            }
            days.values().removeIf(List::isEmpty);
        }
        if (vehicle == null || days.isEmpty()) {
            return StandInServer.answer(0, NONE, null);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<LocalDate, List<StandInServer.Position>> day : days.entrySet()) {
            Map<String, Object> row = vehicleRow(vehicle, day.getKey());
            row.put("distance", km(day.getValue()));
            row.put("max_speed", maxSpeed(day.getValue()) + " km/h");
            row.put("average", avgSpeed(day.getValue()) + " km/h");
            row.put("travel_time", hms(travelSeconds(day.getValue())));
            row.put("stop_time", hms(total(stops(day.getValue()))));
            rows.add(row);
        }
        return StandInServer.answer(1, "Success", rows);
    }

    /** Per day with stops in the range: the longest, shortest, average and total stop. */
    static Object stoppageReport(StandInServer server, Map<String, String> form) {
        JsonObject vehicle = server.vehicle(form.get("vehid"));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (vehicle != null) {
            for (Map.Entry<LocalDate, List<StandInServer.Position>> day : days(server, form.get("vehid"),
                    time(form.get("StartDate"), false), time(form.get("EndDate"), true)).entrySet()) {
                List<long[]> stops = stops(day.getValue());
                if (stops.isEmpty()) {
                    continue;
                }
                long max = 0, min = Long.MAX_VALUE;
                for (long[] stop : stops) {
                    max = Math.max(max, stop[1]);
                    min = Math.min(min, stop[1]);
                }
                Map<String, Object> row = vehicleRow(vehicle, day.getKey());
                row.put("max_stoppage_time", hms(max));
                row.put("min_stoppage_time", hms(min));
                row.put("average_stoppage_time", hms(total(stops) / stops.size()));
                row.put("stop_period", hms(total(stops)));
                rows.add(row);
            }
        }
        return rows.isEmpty() ? StandInServer.answer(0, NONE, null) : StandInServer.answer(1, "Success", rows);
    }

    /** The vehicle's stops in the range; vehicle_id carries what the app shows there, its number. */
    static Object stoppageInformation(StandInServer server, Map<String, String> form) {
        JsonObject vehicle = server.vehicle(form.get("vehid"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<LocalDate, List<StandInServer.Position>> day : days(server, form.get("vehid"),
                time(form.get("StartDate"), false), time(form.get("EndDate"), true)).entrySet()) {
            List<StandInServer.Position> list = day.getValue();
            for (long[] stop : stops(list)) {
                StandInServer.Position first = list.get((int) stop[0]);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("trackdt", day.getKey().atStartOfDay().format(DAY_TIME));
                row.put("vehicle_id", vehicle.get("number").getAsString());
                row.put("stopage_start_time", first.time.format(TIME));
                row.put("stopage_end_time", first.time.plusSeconds(stop[1]).format(TIME));
                row.put("stoppage_time", stop[1] / 60 + " min");
                row.put("stopage_latitude", String.valueOf(first.lat));
                row.put("stopage_longitude", String.valueOf(first.lng));
                rows.add(row);
            }
        }
        return rows.isEmpty() ? StandInServer.answer(0, NONE, null) : StandInServer.answer(1, "Success", rows);
    }

    /** The logged positions of the range in time order, paged, each page in lists of one day. */
    static Object travelHistory(StandInServer server, Map<String, String> form) {
        JsonObject vehicle = server.vehicle(form.get("Vehid"));
        List<StandInServer.Position> all = vehicle == null ? new ArrayList<>()
                : server.positions(form.get("Vehid"), time(form.get("StartDate"), false), time(form.get("EndDate"), true));
        if (all.isEmpty()) {
            return StandInServer.answer(0, NONE, null);
        }
        Map<LocalDate, List<Map<String, Object>>> days = new TreeMap<>();
        for (StandInServer.Position p : page(all, form)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("vehid", vehicle.get("id").getAsString());
            row.put("vehno", vehicle.get("number").getAsString());
            row.put("veh_Image", vehicle.get("image").getAsString());
            row.put("TrackDt", p.time.format(DAY_TIME));
            row.put("Latitude", String.valueOf(p.lat));
            row.put("Longitude", String.valueOf(p.lng));
            row.put("Speed", String.valueOf(p.speed));
            row.put("Address", server.address(p.lat, p.lng));
            days.computeIfAbsent(p.time.toLocalDate(), d -> new ArrayList<>()).add(row);
        }
        return StandInServer.answer(1, "Success", new ArrayList<>(days.values()));
    }

    /** "yyyy-MM-dd" (the whole day) or "yyyy-MM-dd HH:mm"; an end takes in its last minute. */
    static LocalDateTime time(String value, boolean end) {
        String text = value == null ? "" : value.trim();
        if (text.length() <= 10) {
            LocalDate day = LocalDate.parse(text, DAY);
            return end ? day.atTime(LocalTime.MAX) : day.atStartOfDay();
        }
        LocalDateTime time = LocalDateTime.parse(text.substring(0, 16), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        return end ? time.plusSeconds(59) : time;
    }

    static Map<LocalDate, List<StandInServer.Position>> days(StandInServer server, String vehicleId,
                                                             LocalDateTime start, LocalDateTime end) {
        Map<LocalDate, List<StandInServer.Position>> days = new TreeMap<>();
        for (StandInServer.Position p : server.positions(vehicleId, start, end)) {
            days.computeIfAbsent(p.time.toLocalDate(), d -> new ArrayList<>()).add(p);
        }
        return days;
    }

    static Map<String, Object> vehicleRow(JsonObject vehicle, LocalDate day) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("vehicle_id", vehicle.get("id").getAsString());
        row.put("vehicle_no", vehicle.get("number").getAsString());
        row.put("vehicle_image", vehicle.get("image").getAsString());
        row.put("tracking_date", day.atStartOfDay().format(DAY_TIME));
        return row;
    }

    /** The stops of one day's positions, each as {index of its first position, length in seconds}. */
    static List<long[]> stops(List<StandInServer.Position> list) {
        List<long[]> stops = new ArrayList<>();
        int i = 0;
        while (i < list.size()) {
            int j = i;
            while (list.get(i).speed == 0 && j + 1 < list.size() && list.get(j + 1).speed == 0) {
                j++;
            }
            if (j > i) {
                stops.add(new long[]{i, Duration.between(list.get(i).time, list.get(j).time).getSeconds()});
            }
            i = j + 1;
        }
        return stops;
    }

    static long total(List<long[]> stops) {
        long sum = 0;
        for (long[] stop : stops) {
            sum += stop[1];
        }
        return sum;
    }

    /** Time between successive positions of which at least one was moving. */
    static long travelSeconds(List<StandInServer.Position> list) {
        long sum = 0;
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i - 1).speed > 0 || list.get(i).speed > 0) {
                sum += Duration.between(list.get(i - 1).time, list.get(i).time).getSeconds();
            }
        }
        return sum;
    }

    static String km(List<StandInServer.Position> list) {
        double sum = 0;
        for (int i = 1; i < list.size(); i++) {
            sum += StandInServer.distanceKm(list.get(i - 1).lat, list.get(i - 1).lng, list.get(i).lat, list.get(i).lng);
        }
        return String.format("%.2f km", sum);
    }

    static int maxSpeed(List<StandInServer.Position> list) {
        int max = 0;
        for (StandInServer.Position p : list) {
            max = Math.max(max, p.speed);
        }
        return max;
    }

    /** The mean speed of the moving positions. */
    static int avgSpeed(List<StandInServer.Position> list) {
        int sum = 0, n = 0;
        for (StandInServer.Position p : list) {
            if (p.speed > 0) {
                sum += p.speed;
                n++;
            }
        }
        return n == 0 ? 0 : Math.round((float) sum / n);
    }

    static String hms(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** The offset / limit window of the list; past its end, an empty page. */
    static <T> List<T> page(List<T> list, Map<String, String> form) {
        int offset = Integer.parseInt(form.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(form.getOrDefault("limit", "10"));
        return new ArrayList<>(list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size())));
    }
}
