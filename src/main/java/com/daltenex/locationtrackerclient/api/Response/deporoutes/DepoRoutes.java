/*
 * Maps one depot route entry from JSON through Gson and lets it pass between Android components as
 * a Parcelable. Gson fills the id, the name and the nested StartEndPoint. writeToParcel flattens
 * those three fields in a fixed order, and the Parcel constructor reads them back in the same
 * order.
 */
package com.daltenex.locationtrackerclient.api.Response.deporoutes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepoRoutes implements Parcelable{

    @SerializedName("id_route")
    @Expose
    private String idRoute;
    @SerializedName("route_name")
    @Expose
    private String routeName;
    @SerializedName("start_end_point")
    @Expose
    private StartEndPoint startEndPoint;

    /**
     *
     * @return
     * The idRoute
     */
    public String getIdRoute() {
        return idRoute;
    }

    /**
     *
     * @param idRoute
     * The id_route
     */
    public void setIdRoute(String idRoute) {
        this.idRoute = idRoute;
    }

    /**
     *
     * @return
     * The routeName
     */
    public String getRouteName() {
        return routeName;
    }

    /**
     *
     * @param routeName
     * The route_name
     */
    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     *
     * @return
     * The startEndPoint
     */
    public StartEndPoint getStartEndPoint() {
        return startEndPoint;
    }

    /**
     *
     * @param startEndPoint
     * The start_end_point
     */
    public void setStartEndPoint(StartEndPoint startEndPoint) {
        this.startEndPoint = startEndPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idRoute);
        dest.writeString(this.routeName);
        // The nested StartEndPoint is written with its class name; a null field is written as a
        // null marker that readParcelable later returns as null.
        dest.writeParcelable(this.startEndPoint, flags);
    }

    public DepoRoutes() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. A new field must go at the same position in
     * both, or every later value is read into the wrong field.
     */
    protected DepoRoutes(Parcel in) {
        this.idRoute = in.readString();
        this.routeName = in.readString();
        // StartEndPoint's class loader is passed so the nested class can be resolved while
        // unparcelling.
        this.startEndPoint = in.readParcelable(StartEndPoint.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild DepoRoutes instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<DepoRoutes> CREATOR = new Parcelable.Creator<DepoRoutes>() {
        @Override
        public DepoRoutes createFromParcel(Parcel source) {
            return new DepoRoutes(source);
        }

        @Override
        public DepoRoutes[] newArray(int size) {
            return new DepoRoutes[size];
        }
    };
}
