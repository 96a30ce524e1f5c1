/*
 * Carries a per-vehicle stoppage summary for one tracking date: vehicle id, number and image, the
 * longest, shortest and average stoppage time, and a stop period. All eight values are Strings
 * passed through unchanged by plain getters and setters. The class is Serializable, so the whole
 * summary can be serialized as one object.
 */
package com.daltenex.locationtrackerclient.stoppagereport.model;

import java.io.Serializable;

public class StoppageReportBean implements Serializable {
    private String vehicle_id;
    private String vehicle_no;
    private String vehicle_image;
    private String tracking_date;
    /**
     * The max, min and average figures are only stored here, never computed or compared, so
     * nothing keeps min at or below average at or below max; a caller that relies on that order
     * must check it itself.
     */
    private String max_stoppage_time;
    private String min_stoppage_time;
    private String average_stoppage_time;
    private String stop_period;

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

    public String getTracking_date() {
        return tracking_date;
    }

    public void setTracking_date(String tracking_date) {
        this.tracking_date = tracking_date;
    }

    public String getMax_stoppage_time() {
        return max_stoppage_time;
    }

    public void setMax_stoppage_time(String max_stoppage_time) {
        this.max_stoppage_time = max_stoppage_time;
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
}
