/*
 * Gson fills one trip into four text fields, each taken from the JSON key its @SerializedName
 * names, and the class offers getters only, so values stay as parsed.
 */
package com.daltenex.locationtrackerclient.api.Response.mydepotrips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One trip from the "result" array, under the field names that add_send_depo_trips sends.
 */
public class MyDepoTrips {

    @SerializedName("route_name")
    @Expose
    private String routeName;
    @SerializedName("out_date")
    @Expose
    private String outDate;
    @SerializedName("out_time")
    @Expose
    private String outTime;
    @SerializedName("vehicle_no")
    @Expose
    private String vehicleNo;

    public String getRouteName() {
        return routeName;
    }

    public String getOutDate() {
        return outDate;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }
}
