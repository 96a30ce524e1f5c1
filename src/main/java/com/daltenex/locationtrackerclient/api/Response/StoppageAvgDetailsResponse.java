/*
 * Serializable holder for one vehicle's stoppage summary: vehicle number and image, plus maximum,
 * minimum, total and average stop times. Field declarations are scattered among the accessors
 * rather than placed at the top, but each accessor still reads or writes only its own field.
 */
package com.daltenex.locationtrackerclient.api.Response;

import java.io.Serializable;

public class StoppageAvgDetailsResponse implements Serializable {

    private String vehicle_no;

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

    private String vehicle_image;
    /**
     * All four times are strings, so summing or comparing them needs parsing first; nothing here
     * checks their format or that the minimum is no greater than the maximum.
     */
    private String total_max_stoppage;


    public String getTotal_max_stoppage() {
        return total_max_stoppage;
    }

    public void setTotal_max_stoppage(String total_max_stoppage) {
        this.total_max_stoppage = total_max_stoppage;
    }

    public String getTotal_min_stoppage() {
        return total_min_stoppage;
    }

    public void setTotal_min_stoppage(String total_min_stoppage) {
        this.total_min_stoppage = total_min_stoppage;
    }

    public String getTotal_stop_time() {
        return total_stop_time;
    }

    public void setTotal_stop_time(String total_stop_time) {
        this.total_stop_time = total_stop_time;
    }

    /**
     * The accessor names keep the field's spelling, so callers use getTotal_avarege_stoppage_time.
     */
    public String getTotal_avarege_stoppage_time() {
        return total_avarege_stoppage_time;
    }

    public void setTotal_avarege_stoppage_time(String total_avarege_stoppage_time) {
        this.total_avarege_stoppage_time = total_avarege_stoppage_time;
    }

    private String total_min_stoppage;
    private String total_stop_time;
    private String total_avarege_stoppage_time;


}
