/*
 * Serializable holder for one vehicle's stoppage figures on a date: vehicle id, number and image,
 * tracking_date, the maximum, minimum and average stoppage times, and a stop period. Field
 * declarations are scattered among the accessors, and each accessor touches only its own field.
 */
package com.daltenex.locationtrackerclient.api.Response;

import java.io.Serializable;

public class StoppageReportResponse implements Serializable {

    /**
     * Declared first but paired with getMax_stoppage_time further down; every time value here is a
     * string, so ordering or adding times means parsing them first.
     */
    private String max_stoppage_time;

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getVehicle_image() {
        return vehicle_image;
    }

    public void setVehicle_image(String vehicle_image) {
        this.vehicle_image = vehicle_image;
    }

    /**
     * vehicle_id and vehicle_no are separate strings; setting one doesn't fill the other.
     */
    private String vehicle_id;
    private String vehicle_image;

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    private String vehicle_no;

    public String getTracking_date() {
        return tracking_date;
    }

    public void setTracking_date(String tracking_date) {
        this.tracking_date = tracking_date;
    }

    private String tracking_date;

    public String getMax_stoppage_time() {
        return max_stoppage_time;
    }

    public void setMax_stoppage_time(String max_stoppage_time) {
        this.max_stoppage_time = max_stoppage_time;
    }

    /**
     * Nothing here checks that the minimum, average and maximum stoppage times are in order.
     */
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

    private String min_stoppage_time;
    private String average_stoppage_time;
    /**
     * Stored apart from the three times; no method derives it from them.
     */
    private String stop_period;
}
