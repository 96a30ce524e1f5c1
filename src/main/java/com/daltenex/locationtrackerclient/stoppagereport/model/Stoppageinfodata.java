/*
 * Holds one stoppage record together with a vehicle id and the trackdt text: start and end time,
 * stoppage time, latitude and longitude. All of these are kept as Strings and pass unchanged
 * through plain getters and setters.
 */
package com.daltenex.locationtrackerclient.stoppagereport.model;

public class Stoppageinfodata {

    /**
     * The fields are package-private and default to null. Unlike StoppageInfoBean, which stores
     * the same stop times and coordinates with a vehicle number and image instead of trackdt and
     * vehicle id, this class is not Serializable.
     */
    String trackdt;
    String vehicle_id;
    String stopage_start_time;
    String stopage_end_time;
    String stoppage_time;
    String stopage_latitude;
    String stopage_longitude;

    public String getTrackdt() {
        return trackdt;
    }

    public void setTrackdt(String trackdt) {
        this.trackdt = trackdt;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getStopage_start_time() {
        return stopage_start_time;
    }

    public void setStopage_start_time(String stopage_start_time) {
        this.stopage_start_time = stopage_start_time;
    }

    public String getStopage_end_time() {
        return stopage_end_time;
    }

    public void setStopage_end_time(String stopage_end_time) {
        this.stopage_end_time = stopage_end_time;
    }

    public String getStoppage_time() {
        return stoppage_time;
    }

    public void setStoppage_time(String stoppage_time) {
        this.stoppage_time = stoppage_time;
    }

    public String getStopage_latitude() {
        return stopage_latitude;
    }

    public void setStopage_latitude(String stopage_latitude) {
        this.stopage_latitude = stopage_latitude;
    }

    public String getStopage_longitude() {
        return stopage_longitude;
    }

    public void setStopage_longitude(String stopage_longitude) {
        this.stopage_longitude = stopage_longitude;
    }
}
