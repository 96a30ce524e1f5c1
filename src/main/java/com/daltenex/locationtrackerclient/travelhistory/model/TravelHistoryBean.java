/*
 * Holds five string fields with plain getters and setters. Nothing is parsed or checked, so the
 * time and coordinates stay in whatever text form they were set in.
 */
package com.daltenex.locationtrackerclient.travelhistory.model;

import java.io.Serializable;

/**
 * One travel-history row; it travels to LivetrackingActivity as an Intent extra, hence
 * Serializable.
 */
public class TravelHistoryBean implements Serializable {

    /**
     * Stored as text; no date parsing happens here.
     */
    private String track_date_time;
    /**
     * Kept as a string, as is longitude; code that plots the point must parse both itself.
     */
    private String latitude;
    private String longitude;
    private String vehicle_image;
    /**
     * All five fields are String, which is Serializable, so the whole bean can be written into an
     * Intent.
     */
    private String vehicle_no;

    public String getTrack_date_time() {
        return track_date_time;
    }

    public void setTrack_date_time(String track_date_time) {
        this.track_date_time = track_date_time;
    }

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

    public String getVehicle_image() {
        return vehicle_image;
    }

    public void setVehicle_image(String vehicle_image) {
        this.vehicle_image = vehicle_image;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }
}
