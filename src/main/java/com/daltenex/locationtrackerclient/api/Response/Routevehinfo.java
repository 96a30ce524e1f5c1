package com.daltenex.locationtrackerclient.api.Response;

import java.io.Serializable;

/**
 * One logged position of a route replay. Points sort by their time, Trackdt, which the server
 * sends as "yyyy-MM-ddTHH:mm:ss": text of one fixed width, so it sorts in time order.
 */
public class Routevehinfo implements Serializable, Comparable<Routevehinfo> {
    private String vehno;
    private String Trackdt;
    private String Latitude;
    private String Longitude;
    private float Speed;

    public String getVehno() {
        return vehno;
    }

    public String getTrackdt() {
        return Trackdt;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public float getSpeed() {
        return Speed;
    }

    @Override
    public int compareTo(Routevehinfo other) {
        return Trackdt.compareTo(other.Trackdt);
    }
}
