/*
 * Holds one stop of a vehicle as plain text: start and end time, stop duration, latitude,
 * longitude, vehicle number and vehicle image. Each value is read and written through a matching
 * getter and setter, with no checks or conversion. Because the class is Serializable, an instance
 * can go through Java object serialization as one object, and all of its fields are Strings.
 */
package com.daltenex.locationtrackerclient.stoppagereport.model;

import java.io.Serializable;

public class StoppageInfoBean implements Serializable {

    /**
     * Every field starts as null and stays a String, so any code that needs the times or
     * coordinates as numbers or dates must parse them itself.
     */
    private String stopage_start_time;
    private String stopage_end_time;
    private String stoppage_time;
    private String stopage_latitude;
    private String stopage_longitude;
    private String vehicle_no;
    private String vehicle_image;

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
