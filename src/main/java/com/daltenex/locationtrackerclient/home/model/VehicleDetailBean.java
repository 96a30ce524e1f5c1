/*
 * One display row for a vehicle, filled by TotalFragment.requestData and read back by its click
 * handlers for the id and number. Every field is a String, including speed, date and image URL, so
 * values are stored already formatted for display.
 */
package com.daltenex.locationtrackerclient.home.model;

import java.io.Serializable;

/**
 * Serializable lets instances travel inside an Intent or Bundle.
 */
public class VehicleDetailBean implements Serializable{

    private String vehicle_no;
    private String updated_date;
    private String speed;
    private String vehicle_id;
    private String imgUrl;

    public String getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVehicle_no() {
        return vehicle_no;
    }

    public void setVehicle_no(String vehicle_no) {
        this.vehicle_no = vehicle_no;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
