/*
 * Groups a route's start and end waypoints, each a RouteStartEndPoint. Gson fills them from the
 * capitalised "Start_point" and "End_point" keys. As a Parcelable it writes both waypoints as
 * nested Parcelables, start first, so DepoRoutes can carry it whole through a Parcel.
 */
package com.daltenex.locationtrackerclient.api.Response.deporoutes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartEndPoint implements Parcelable{

    /**
     * The key is case-sensitive, so JSON sending "start_point" in lower case would leave this
     * field null.
     */
    @SerializedName("Start_point")
    @Expose
    private RouteStartEndPoint startPoint;
    @SerializedName("End_point")
    @Expose
    private RouteStartEndPoint endPoint;

    /**
     *
     * @return
     * The startPoint
     */
    public RouteStartEndPoint getStartPoint() {
        return startPoint;
    }

    /**
     *
     * @param startPoint
     * The Start_point
     */
    public void setStartPoint(RouteStartEndPoint startPoint) {
        this.startPoint = startPoint;
    }

    /**
     *
     * @return
     * The endPoint
     */
    public RouteStartEndPoint getEndPoint() {
        return endPoint;
    }

    /**
     *
     * @param endPoint
     * The End_point
     */
    public void setEndPoint(RouteStartEndPoint endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Start is written before end, and the Parcel constructor depends on that order.
        dest.writeParcelable(this.startPoint, flags);
        dest.writeParcelable(this.endPoint, flags);
    }

    public StartEndPoint() {
    }

    protected StartEndPoint(Parcel in) {
        // Each readParcelable returns null wherever writeParcelable wrote a null waypoint.
        // RouteStartEndPoint's class loader lets its CREATOR be found.
        this.startPoint = in.readParcelable(RouteStartEndPoint.class.getClassLoader());
        this.endPoint = in.readParcelable(RouteStartEndPoint.class.getClassLoader());
    }

    public static final Parcelable.Creator<StartEndPoint> CREATOR = new Parcelable.Creator<StartEndPoint>() {
        @Override
        public StartEndPoint createFromParcel(Parcel source) {
            return new StartEndPoint(source);
        }

        @Override
        public StartEndPoint[] newArray(int size) {
            return new StartEndPoint[size];
        }
    };
}
