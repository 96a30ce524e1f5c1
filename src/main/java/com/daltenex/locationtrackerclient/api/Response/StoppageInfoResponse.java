/*
 * Serializable holder for a single stoppage: its start and end times, its duration and where it
 * happened. Four fields use the stopage spelling while stoppage_time uses stoppage, and each
 * accessor copies its field's spelling.
 */
package com.daltenex.locationtrackerclient.api.Response;

import java.io.Serializable;

public class StoppageInfoResponse implements Serializable {

    private String stopage_start_time;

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

    /**
     * The duration is stored apart from the start and end times; nothing here checks that it
     * equals their difference.
     */
    public String getStoppage_time() {
        return stoppage_time;
    }

    public void setStoppage_time(String stoppage_time) {
        this.stoppage_time = stoppage_time;
    }

    /**
     * Coordinates are strings, so plotting the stop needs them parsed, and a null or non-numeric
     * value throws in Double.parseDouble.
     */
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

    private String stopage_end_time;
    private String stoppage_time;
    private String stopage_latitude;
    private String stopage_longitude;

}
