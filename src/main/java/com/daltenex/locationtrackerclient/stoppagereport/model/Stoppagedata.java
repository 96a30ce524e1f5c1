/*
 * Holds the same eight stoppage-summary values as StoppageReportBean in this package: vehicle id,
 * number and image, tracking date, max, min and average stoppage time, and stop period. All of
 * them are Strings with pass-through accessors. Unlike that bean, this class does not implement
 * Serializable, so Java object serialization of an instance fails.
 */
package com.daltenex.locationtrackerclient.stoppagereport.model;

public class Stoppagedata {

    /**
     * The fields have no access modifier, so any class in this package can read or write them
     * directly without the setters; each one is null until it is assigned.
     */
    String vehicle_id;
    String vehicle_no;
    String vehicle_image;
    String tracking_date;
    String max_stoppage_time;
    String min_stoppage_time;
    String average_stoppage_time;
    String stop_period;

    public String getMax_stoppage_time() {
        return max_stoppage_time;
    }

    public void setMax_stoppage_time(String max_stoppage_time) {
        this.max_stoppage_time = max_stoppage_time;
    }

    public String getTracking_date() {
        return tracking_date;
    }

    public void setTracking_date(String tracking_date) {
        this.tracking_date = tracking_date;
    }

    public String getMin_stoppage_time() {
        return min_stoppage_time;
    }

    public void setMin_stoppage_time(String min_stoppage_time) {
        this.min_stoppage_time = min_stoppage_time;
    }

    public String getAverage_stoppage_time() {
        return average_stoppage_time;
    }

    public void setAverage_stoppage_time(String average_stoppage_time) {
        this.average_stoppage_time = average_stoppage_time;
    }

    public String getStop_period() {
        return stop_period;
    }

    public void setStop_period(String stop_period) {
        this.stop_period = stop_period;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getVehicle_image() {
        return vehicle_image;
    }

    public void setVehicle_image(String vehicle_image) {
        this.vehicle_image = vehicle_image;
    }
}
