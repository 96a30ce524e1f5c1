/*
 * Serializable payload naming one vehicle, company and user for a live-tracking call; its fields
 * are public, so they can be read or written with or without the accessors.
 */
package com.daltenex.locationtrackerclient.api.Request;

import java.io.Serializable;

public class LiveTrackingRequest  implements Serializable {

    public String vehid;
    /**
     * Reads 0 until set.
     */
    public int CompId;
    public String user_id;

    public String getVehid() {
        return vehid;
    }

    public void setVehid(String vehid) {
        this.vehid = vehid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getCompId() {
        return CompId;
    }

    public void setCompId(int compId) {
        this.CompId = compId;
    }
}
