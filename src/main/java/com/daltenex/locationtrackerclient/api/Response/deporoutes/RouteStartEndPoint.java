/*
 * Maps one waypoint (id and name) from the "Start_point" or "End_point" JSON object through Gson.
 * It is also a Parcelable, so StartEndPoint can nest it with writeParcelable and readParcelable.
 */
package com.daltenex.locationtrackerclient.api.Response.deporoutes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteStartEndPoint implements Parcelable {

    @SerializedName("id_waypoint")
    @Expose
    private String idWaypoint;
    @SerializedName("waypoint_name")
    @Expose
    private String waypointName;

    /**
     *
     * @return
     * The idWaypoint
     */
    public String getIdWaypoint() {
        return idWaypoint;
    }

    /**
     *
     * @param idWaypoint
     * The id_waypoint
     */
    public void setIdWaypoint(String idWaypoint) {
        this.idWaypoint = idWaypoint;
    }

    /**
     *
     * @return
     * The waypointName
     */
    public String getWaypointName() {
        return waypointName;
    }

    /**
     *
     * @param waypointName
     * The waypoint_name
     */
    public void setWaypointName(String waypointName) {
        this.waypointName = waypointName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both strings are written in a fixed order (id, then name); writeString accepts null, so
        // missing JSON keys survive the round trip as null.
        dest.writeString(this.idWaypoint);
        dest.writeString(this.waypointName);
    }

    public RouteStartEndPoint() {
    }

    /**
     * Reads back in the same order writeToParcel used; swapping either pair would exchange id and
     * name.
     */
    protected RouteStartEndPoint(Parcel in) {
        this.idWaypoint = in.readString();
        this.waypointName = in.readString();
    }

    /**
     * Android looks up this static field by name; StartEndPoint's readParcelable calls it for each
     * nested waypoint.
     */
    public static final Parcelable.Creator<RouteStartEndPoint> CREATOR = new Parcelable.Creator<RouteStartEndPoint>() {
        @Override
        public RouteStartEndPoint createFromParcel(Parcel source) {
            return new RouteStartEndPoint(source);
        }

        @Override
        public RouteStartEndPoint[] newArray(int size) {
            return new RouteStartEndPoint[size];
        }
    };
}
