/*
 * Holds the app's shared constants: keys for passing values between screens and into requests,
 * server endpoint names and base addresses, date patterns, and four process-wide vehicle counters.
 * Apart from the two user type IDs, the top-level fields are public static and not final, so any
 * code can reassign them. The nested interfaces' fields are implicitly public static final.
 * Several keys share a value, so code using them in the same map or bundle reads and writes a
 * single entry.
 */
package com.daltenex.locationtrackerclient.common;

public class Constants {

    public static final String USER_TYPE_ID_ADMIN = "1";
    public static final String USER_TYPE_ID_DEPO_MANAGER = "27";
    public static String BASE_URL = "https://api.fleet.example/WebApi/";
    public static String BASE_VEHIMGPATH = "https://fleet.example/images/Car_Images/";
    /**
     * The timetable service of the depot screens; ends with '/', like BASE_URL.
     */
    public static String BASE_TIMETABLE_URL = "http://203.0.113.10/nst/api/";
    public static String robotoRegularTtf = "font/Roboto-Regular.ttf";
    public static String robotoBoldTtf = "font/Roboto-Bold.ttf";
    public static String EMAIL = "email";
    public static String PASSWORD = "password";
    public static String USER_ID = "user_id";
    public static String USER_NAME = "user_name";
    public static String VEHICLE_ID = "vehicle_id";
    public static String VEHICLE_DATA = "vehicle_data";
    public static String VEHICLELIST = "vehicle_list";
    public static String FRAGMENT = "fragment";
    public static String VEHICLE_TITLE = "vehicle_title";
    /**
     * These counters have no initializer, so each is 0 until assigned. Because they are static,
     * each holds one value for the whole process rather than one per screen.
     */
    public static int total_count;
    public static int running_count;
    public static int idle_count;
    public static int nocom_count;
    public static String TRAVEL_DATA = "travel_data";
    public static String GROUP_ID = "group_id";
    public static String IDLE_VEHICLE = "idle_vehicles";
    public static String NO_COMM = "no_communication_vehicles";
    public static String RUNNING_VEHICLE = "running_vehicles";
    public static String TOTAL_VEHICLE = "vehicle_details";
    public static String Date = "date";
    public static String DATE_FORMATE = "yyyy-MM-dd";
    public static String DATE_FORMATE_DISPLAY = "dd/MM/yyyy";
    /**
     * Uses hh with the a marker, a 12-hour clock: a server time of 14:05:00 read with
     * STOPPAGE_FORMATE comes out here as 02:05 PM.
     */
    public static String CONVERT_STOPPAGE_FORMAT = "MMM dd yyyy hh:mm a";
    /**
     * The server's 24-hour times: HH, as in FORMATE, since neither pattern has an AM/PM marker.
     */
    public static String STOPPAGE_FORMATE = "yyyy-MM-dd HH:mm:ss";
    /**
     * Also a 12-hour pattern, and it includes a trailing space, which appears in each formatted
     * result.
     */
    public static String CONVERT_FORMATE = "dd/MM/yyyy hh:mm a ";
    public static String FORMATE = "yyyy-MM-dd HH:mm:ss";
    /**
     * Same pattern as DATE_FORMATE, so the two format and parse identically.
     */
    public static String FORMET2 = "yyyy-MM-dd";
    public static String OLD_PASSWORD = "old_password";
    public static String NEW_PASSWORD = "new_password";
    public static String TIME_TABLE_DATE = "start_date";
    public static String TIME_TABLE_STATIONS = "waypoint_ids";
    public static String TIME_TABLE_TIME = "starttime";
    /**
     * Equal to VEHICLE_ID and SELECTED_VEHICLE_ID, so the three names address one entry; likewise
     * TIME_TABLE_DATE equals START_DATE.
     */
    public static String TIME_TABLE_VEH_ID = "vehicle_id";
    public static String TIME_TABLE_NAME = "waypoint_timetable_name";
    public static String START_DATE = "start_date";
    public static String END_DATE = "end_date";
    public static String DEVICE_ID = "device_id";
    public static String OS_FLAG = "os_flag";
    public static String URL = "img_url";
    public static String COMPANY_ID = "company_id";
    public static String TRACKING_DATE_SELECTED = "tracking_date";
    public static String SEARCH_DATE = "search_date";
    /**
     * Same value as TRACKING_DATE_SELECTED, so both refer to one entry.
     */
    public static String TRACKING_DATE = "tracking_date";
    public static String VEHICLE_FLAG = "vehicle_flag";
    public static String COME_FROM_TRAVEL_HISTORY = "come_from_travel_history";
    public static String COME_FROM_STOPPAGE_INFO = "come_from_stoppage";
    public static String SELECTED_VEHICLE_ID = "vehicle_id";
    public static String TYPE_ID = "type_id";
    public static String LIMIT = "limit";
    public static String OFFSET = "offset";

    /**
     * Unlike the other entries, OS_FLAG here is a short literal rather than a key name, while the
     * top-level OS_FLAG and Params.OS_FLAG both hold the key "os_flag".
     */
    public interface OtherConstant{
        String IS_FROM_ADD="isFromAdd";
        String OS_FLAG="2";
        String DEPO_VEHICLE="depoVehicle";
        String ROUTE_ID="routeId";
        String TRIP_DATE="tripDate";
        String DEPO_ROUTE="depoRoute";
        String TRIP_TIME = "tripTime";
    }

    /**
     * Request parameter names. Several differ from top-level keys of a similar name:
     * Params.VEHICLE_ID is "id_vehicle", while the top-level VEHICLE_ID is "vehicle_id".
     */
    public interface Params{
        String ROUTE_ID = "id_route";
        String ROUTE_ID_FOR_VEHICLE = "route_id";
        String TRIP_DATE="trip_date";
        String VEHICLE_ID = "id_vehicle";
        String TRIP_TIME = "trip_time";
        String OS_FLAG = "os_flag";
        String DEVICE_ID = "device_id";
        String WAY_POINT_ID = "waypoint_id";
        String USER_ID = "user_id";
        String PASSWORD = "password";
        String RECEIVER_WAY_POINT_ID = "receiver_waypoint_id";
        String USER_NAME = "user_name";
        String OLD_PASSWORD = "old_password";
        String NEW_PASSWORD = "new_password";
        String SENDER_REMARKS = "sender_remarks";
        String SENDER_WAY_POINT_ID = "sender_waypoint_id";
        String OUT_DATE = "out_date";
        String OUT_TIME = "out_time";
    }

    /**
     * Relative endpoint names with no leading '/', so each can follow a base address that ends in
     * '/', such as BASE_URL.
     */
    public interface EndPoints{
        String LOGIN = "depo_login";
        String FORGOT_PASSWORD = "depo_forgot_password";
        String GET_DEPO_VEHICLES = "get_depo_vehicles";
        String GET_DEPO_ROUTES = "get_depo_routes";
        String GET_DEPO_TRIPS = "get_depo_trips";
        String GET_AVAILABLE_VEHICLES = "get_available_vehicles";
        String ADD_SEND_DEPO_TRIPS = "add_send_depo_trips";
        String CHANGE_PASSWORD = "depo_change_password";
        String GET_MY_DEPO_TRIPS = "get_Mydepo_trips";
        String LOGOUT = "log_out";
    }
}
