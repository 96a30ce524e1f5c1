/*
 * Holds a fleet snapshot split into four lists of VehicleInfo (all, running, idle and
 * no-communication vehicles), each paired with a count. The count setters for all, running and
 * idle also copy their value into static fields on Constants, so whichever instance last had those
 * setters called decides the shared values; the no-communication count stays on this object only.
 * Nothing ties a count to its list's size, and lists and counts may be set in any order.
 * VehicleInfo is the per-vehicle record, with two independent field sets and an ordering by
 * track_date_time text.
 */
package com.daltenex.locationtrackerclient.api.Response;

import android.support.annotation.NonNull;

import com.daltenex.locationtrackerclient.common.Constants;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicleDetailsResponse implements Serializable {

    /**
     * These counts are public, so assigning them directly skips the setters and leaves the
     * matching Constants value untouched; each reads 0 until set.
     */
    public int all_vehicle_details_count, running_vehicle_details_count, idle_vehicle_details_count
            , no_communication_vehicle_details_count;
    /**
     * Each list is null until its setter runs; getters hand back the stored list itself rather
     * than a copy, so changes made through it show up here.
     */
    private ArrayList<VehicleInfo> all_vehicle_details, running_vehicle_details, idle_vehicle_details,
            no_communication_vehicle_details;

    public int getAll_vehicle_details_count() {
        return all_vehicle_details_count;
    }

    /**
     * Prints the value, then writes it to Constants.total_count before storing it here; for input
     * 12, both Constants.total_count and getAll_vehicle_details_count() give 12 afterwards. There
     * is no range check, so a negative count passes through to both.
     */
    public void setAll_vehicle_details_count(int total_count) {
       System.out.println("tvcnt:"+total_count);

        Constants.total_count = total_count;
        this.all_vehicle_details_count = total_count;
    }

    /**
     * Returns null if setAll_vehicle_details was never called, so callers need a null check before
     * iterating.
     */
    public ArrayList<VehicleInfo> getAll_vehicle_details() {
        return all_vehicle_details;
    }

    public void setAll_vehicle_details(ArrayList<VehicleInfo> all_vehicle_details) {
        this.all_vehicle_details = all_vehicle_details;
    }

    public int getRunning_vehicle_details_count() {
        return running_vehicle_details_count;
    }

    /**
     * Like the total-count setter, this writes Constants.running_count first, so the shared value
     * follows the most recent call on any instance.
     */
    public void setRunning_vehicle_details_count(int running_count) {
        Constants.running_count = running_count;
        this.running_vehicle_details_count = running_count;
    }

    /**
     * Null until setRunning_vehicle_details is called.
     */
    public ArrayList<VehicleInfo> getRunning_vehicle_details() {
        return running_vehicle_details;
    }

    /**
     * Stores the list as given; running_vehicle_details_count is not recomputed from it.
     */
    public void setRunning_vehicle_details(ArrayList<VehicleInfo> running_vehicle_details) {
        this.running_vehicle_details = running_vehicle_details;
    }

    public int getIdle_vehicle_details_count() {
        return idle_vehicle_details_count;
    }

    /**
     * Also updates Constants.idle_count; a later call on another instance overwrites what this one
     * wrote.
     */
    public void setIdle_vehicle_details_count(int idle_count) {
        Constants.idle_count = idle_count;
        this.idle_vehicle_details_count = idle_count;
    }

    public ArrayList<VehicleInfo> getIdle_vehicle_details() {
        return idle_vehicle_details;
    }

    /**
     * Stores the reference as given; passing null clears the list.
     */
    public void setIdle_vehicle_details(ArrayList<VehicleInfo> idle_vehicle_details) {
        this.idle_vehicle_details = idle_vehicle_details;
    }

    /**
     * Reads only the local field, since this count is never copied to Constants.
     */
    public int getNo_communication_vehicle_details_count() {
        return no_communication_vehicle_details_count;
    }

    /**
     * Unlike the other three count setters, this one only sets the field here and writes nothing
     * to Constants.
     */
    public void setNo_communication_vehicle_details_count(int no_communication_vehicle_details_count) {


        // Prints all_vehicle_details_count, not the argument, so the output is 0 if
        // setAll_vehicle_details_count has not yet run on this instance.
        System.out.println("tvcntn:"+all_vehicle_details_count);

        this.no_communication_vehicle_details_count = no_communication_vehicle_details_count;
    }

    public ArrayList<VehicleInfo> getNo_communication_vehicle_details() {
        return no_communication_vehicle_details;
    }

    public void setNo_communication_vehicle_details(ArrayList<VehicleInfo> no_communication_vehicle_details) {
        // print adds no newline, so this text runs on into the next thing written to standard
        // output.
        System.out.print("tvlist");
        this.no_communication_vehicle_details = no_communication_vehicle_details;
    }


    /**
     * Being a non-static inner class, every instance holds a hidden reference to its enclosing
     * VehicleDetailsResponse: it can only be built through an outer instance, and Java
     * serialization of a VehicleInfo writes the outer object and all its lists too.
     */
    public class VehicleInfo implements Serializable, Comparable<VehicleInfo> {

        /**
         * Private text fields, all null until set; numbers such as speed, distance and odo_meter
         * stay unparsed strings.
         */
        private String company_id, group_id, waypoint_id, id_last_tracking_log, rfid_no, driver_id, device_sim_no,
                id_vehicle, imei_no, simcard_provider_id, device_type_id, del_flag, vehicle_no,
                track_date_time, last_track_date, longitude, latitude, speed, temper, odo_meter, status, created_by,
                updated_by, temperature, created_date, updated_date, vehicle_color, vehicle_image,
                vehicle_id, vehicle_sub_type_id, fuel, tank_limit, main_power, distance,
                is_on_ignition, is_on_ac, milege, location;


        /**
         * Package-private uppercase fields that live alongside the lowercase ones with no syncing:
         * setLOCATION changes LOCATION only, and getLocation still returns location.
         */
        String VEHID, VEHNO, TRACKDT, VEH_IMAGE, VEH_COLOR, LONGITUDE, LATITUDE, LOCATION, CITY,IMAGEPATH,SIMNUMBER,SIMPROVIDER,IGNITION,STATUS;
        /**
         * SPEED and DISTANCE are floats while speed and distance are Strings; for example
         * setSPEED(40f) leaves getSpeed() at null unless setSpeed was called.
         */
        float SPEED, DISTANCE;


        /**
         * VEHID is independent of vehicle_id and id_vehicle; each has its own accessor pair.
         */
        public String getVEHID() {
            return VEHID;
        }

        public void setVEHID(String VEHID) {
            this.VEHID = VEHID;
        }

        /**
         * VEHNO and vehicle_no are likewise separate.
         */
        public String getVEHNO() {
            return VEHNO;
        }

        public void setVEHNO(String VEHNO) {
            this.VEHNO = VEHNO;
        }

        public String getTRACKDT() {
            return TRACKDT;
        }

        public void setTRACKDT(String TRACKDT) {
            this.TRACKDT = TRACKDT;
        }

        /**
         * Reads 0.0f until setSPEED runs.
         */
        public float getSPEED() {
            return SPEED;
        }

        public void setSPEED(float SPEED) {
            this.SPEED = SPEED;
        }

        public String getVEH_IMAGE() {
            return VEH_IMAGE;
        }

        public void setVEH_IMAGE(String VEH_IMAGE) {
            this.VEH_IMAGE = VEH_IMAGE;
        }

        public String getVEH_COLOR() {
            return VEH_COLOR;
        }

        public void setVEH_COLOR(String VEH_COLOR) {
            this.VEH_COLOR = VEH_COLOR;
        }

        public String getLONGITUDE() {
            return LONGITUDE;
        }

        public void setLONGITUDE(String LONGITUDE) {
            this.LONGITUDE = LONGITUDE;
        }

        public String getLATITUDE() {
            return LATITUDE;
        }

        public void setLATITUDE(String LATITUDE) {
            this.LATITUDE = LATITUDE;
        }

        public String getLOCATION() {
            return LOCATION;
        }

        public void setLOCATION(String LOCATION) {
            this.LOCATION = LOCATION;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public String getIMAGEPATH() {
            return IMAGEPATH;
        }

        public void setIMAGEPATH(String IMAGEPATH) {
            this.IMAGEPATH = IMAGEPATH;
        }

        /**
         * Returns the float DISTANCE, not the String distance field read by getDistance.
         */
        public float getDISTANCE() {
            return DISTANCE;
        }

        public void setDISTANCE(float DISTANCE) {
            this.DISTANCE = DISTANCE;
        }

        public String getSIMNUMBER() {
            return SIMNUMBER;
        }

        public void setSIMNUMBER(String SIMNUMBER) {
            this.SIMNUMBER = SIMNUMBER;
        }

        public String getSIMPROVIDER() {
            return SIMPROVIDER;
        }

        public void setSIMPROVIDER(String SIMPROVIDER) {
            this.SIMPROVIDER = SIMPROVIDER;
        }

        /**
         * IGNITION is separate from is_on_ignition.
         */
        public String getIGNITION() {
            return IGNITION;
        }

        public void setIGNITION(String IGNITION) {
            this.IGNITION = IGNITION;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        /**
         * This value is the sort key used by compareTo.
         */
        public String getTrack_date_time() {
            return track_date_time;
        }

        public void setTrack_date_time(String track_date_time) {
            this.track_date_time = track_date_time;
        }

        public String getId_vehicle() {
            return id_vehicle;
        }

        public void setId_vehicle(String id_vehicle) {
            this.id_vehicle = id_vehicle;
        }

        public String getId_last_tracking_log() {
            return id_last_tracking_log;
        }

        public void setId_last_tracking_log(String id_last_tracking_log) {
            this.id_last_tracking_log = id_last_tracking_log;
        }

        /**
         * tank_limit, fuel and milege are returned as the raw strings set, with no unit
         * conversion.
         */
        public String getTank_limit() {
            return tank_limit;
        }

        public void setTank_limit(String tank_limit) {
            this.tank_limit = tank_limit;
        }

        public String getMilege() {
            return milege;
        }

        public void setMilege(String milege) {
            this.milege = milege;
        }
        /**
         * company_id and group_id are Strings here, unlike the int cmpid and GroupId of the
         * travel-history record.
         */
        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getIs_on_ac() {
            return is_on_ac;
        }

        public void setIs_on_ac(String is_on_ac) {
            this.is_on_ac = is_on_ac;
        }

        public String getIs_on_ignition() {
            return is_on_ignition;
        }

        public void setIs_on_ignition(String is_on_ignition) {
            this.is_on_ignition = is_on_ignition;
        }

        public String getFuel() {
            return fuel;
        }

        public void setFuel(String fuel) {
            this.fuel = fuel;
        }

        public String getMain_power() {
            return main_power;
        }

        public void setMain_power(String main_power) {
            this.main_power = main_power;
        }

        public String getVehicle_id() {
            return vehicle_id;
        }

        public void setVehicle_id(String vehicle_id) {
            this.vehicle_id = vehicle_id;
        }

        public String getDevice_type_id() {
            return device_type_id;
        }

        public void setDevice_type_id(String device_type_id) {
            this.device_type_id = device_type_id;
        }

        public String getSimcard_provider_id() {
            return simcard_provider_id;
        }

        public void setSimcard_provider_id(String simcard_provider_id) {
            this.simcard_provider_id = simcard_provider_id;
        }

        public String getVehicle_sub_type_id() {
            return vehicle_sub_type_id;
        }

        public void setVehicle_sub_type_id(String vehicle_sub_type_id) {
            this.vehicle_sub_type_id = vehicle_sub_type_id;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getTemper() {
            return temper;
        }

        public void setTemper(String temper) {
            this.temper = temper;
        }

        public String getOdo_meter() {
            return odo_meter;
        }

        public void setOdo_meter(String odo_meter) {
            this.odo_meter = odo_meter;
        }

        /**
         * Returns the String distance, independent of getDISTANCE.
         */
        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * status is separate from STATUS returned by getSTATUS.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public void setVehicle_no(String vehicle_no) {
            this.vehicle_no = vehicle_no;
        }

        public String getImei_no() {
            return imei_no;
        }

        public void setImei_no(String imei_no) {
            this.imei_no = imei_no;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getDevice_sim_no() {
            return device_sim_no;
        }

        public void setDevice_sim_no(String device_sim_no) {
            this.device_sim_no = device_sim_no;
        }

        public String getVehicle_color() {
            return vehicle_color;
        }

        public void setVehicle_color(String vehicle_color) {
            this.vehicle_color = vehicle_color;
        }

        public String getVehicle_image() {
            return vehicle_image;
        }

        public void setVehicle_image(String vehicle_image) {
            this.vehicle_image = vehicle_image;
        }

        public String getRfid_no() {
            return rfid_no;
        }

        public void setRfid_no(String rfid_no) {
            this.rfid_no = rfid_no;
        }

        public String getLast_track_date() {
            return last_track_date;
        }

        public void setLast_track_date(String last_track_date) {
            this.last_track_date = last_track_date;
        }

        /**
         * location is separate from LOCATION returned by getLOCATION.
         */
        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getWaypoint_id() {
            return waypoint_id;
        }

        public void setWaypoint_id(String waypoint_id) {
            this.waypoint_id = waypoint_id;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getCreated_by() {
            return created_by;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public String getUpdated_by() {
            return updated_by;
        }

        public void setUpdated_by(String updated_by) {
            this.updated_by = updated_by;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getUpdated_date() {
            return updated_date;
        }

        public void setUpdated_date(String updated_date) {
            this.updated_date = updated_date;
        }

        /**
         * latitude is the text field, apart from LATITUDE read by getLATITUDE.
         */
        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * Orders vehicles by comparing track_date_time as text, character by character, not as
         * parsed dates; "09:30" sorts before "10:15" because '0' < '1', but "9:30" sorts after
         * "10:15" because '9' > '1'. A null track_date_time on either side throws
         * NullPointerException. equals is not overridden, so two distinct vehicles with the same
         * time compare as 0, and a sorted set keeps only one of them.
         */
        @Override
        public int compareTo(@NonNull VehicleInfo o) {
            return getTrack_date_time().compareTo(o.getTrack_date_time());
        }
    }
}
