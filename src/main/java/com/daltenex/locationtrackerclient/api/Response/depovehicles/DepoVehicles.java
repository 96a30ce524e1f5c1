/*
 * Maps one vehicle entry from the depot vehicles JSON through Gson and lets it pass between
 * Android components as a Parcelable. All seven fields are Strings copied from the JSON as is. No
 * field is parsed or checked, so numbers such as the IMEI or SIM number, the image reference and
 * the last location stay text. writeToParcel writes the seven strings in declaration order, and
 * the Parcel constructor reads them back in that same order. The two lists must stay in step
 * whenever a field is added, removed or moved.
 */
package com.daltenex.locationtrackerclient.api.Response.depovehicles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepoVehicles implements Parcelable {

    @SerializedName("id_vehicle")
    @Expose
    private String idVehicle;
    @SerializedName("vehicle_no")
    @Expose
    private String vehicleNo;
    /**
     * A String rather than a number, so leading zeros and long digit runs are kept exactly as
     * sent.
     */
    @SerializedName("imei_no")
    @Expose
    private String imeiNo;
    @SerializedName("device_sim_no")
    @Expose
    private String deviceSimNo;
    @SerializedName("vehicle_image")
    @Expose
    private String vehicleImage;
    @SerializedName("vehicle_sub_type")
    @Expose
    private String vehicleSubType;
    /**
     * Kept as the raw JSON string; any splitting into coordinates or a place has to happen where
     * it is read.
     */
    @SerializedName("last_location")
    @Expose
    private String lastLocation;

    /**
     *
     * @return
     * The idVehicle
     */
    public String getIdVehicle() {
        return idVehicle;
    }

    /**
     *
     * @param idVehicle
     * The id_vehicle
     */
    public void setIdVehicle(String idVehicle) {
        this.idVehicle = idVehicle;
    }

    /**
     *
     * @return
     * The vehicleNo
     */
    public String getVehicleNo() {
        return vehicleNo;
    }

    /**
     *
     * @param vehicleNo
     * The vehicle_no
     */
    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     *
     * @return
     * The imeiNo
     */
    public String getImeiNo() {
        return imeiNo;
    }

    /**
     *
     * @param imeiNo
     * The imei_no
     */
    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    /**
     *
     * @return
     * The deviceSimNo
     */
    public String getDeviceSimNo() {
        return deviceSimNo;
    }

    /**
     *
     * @param deviceSimNo
     * The device_sim_no
     */
    public void setDeviceSimNo(String deviceSimNo) {
        this.deviceSimNo = deviceSimNo;
    }

    /**
     *
     * @return
     * The vehicleImage
     */
    public String getVehicleImage() {
        return vehicleImage;
    }

    /**
     *
     * @param vehicleImage
     * The vehicle_image
     */
    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    /**
     *
     * @return
     * The vehicleSubType
     */
    public String getVehicleSubType() {
        return vehicleSubType;
    }

    /**
     *
     * @param vehicleSubType
     * The vehicle_sub_type
     */
    public void setVehicleSubType(String vehicleSubType) {
        this.vehicleSubType = vehicleSubType;
    }

    /**
     *
     * @return
     * The lastLocation
     */
    public String getLastLocation() {
        return lastLocation;
    }

    /**
     *
     * @param lastLocation
     * The last_location
     */
    public void setLastLocation(String lastLocation) {
        this.lastLocation = lastLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, id first and last location last, is the contract the Parcel constructor
        // reads by. writeString accepts null, so absent JSON keys round-trip as null.
        dest.writeString(this.idVehicle);
        dest.writeString(this.vehicleNo);
        dest.writeString(this.imeiNo);
        dest.writeString(this.deviceSimNo);
        dest.writeString(this.vehicleImage);
        dest.writeString(this.vehicleSubType);
        dest.writeString(this.lastLocation);
    }

    /**
     * Gson uses this no-argument constructor to create the object before setting fields from the
     * JSON.
     */
    public DepoVehicles() {
    }

    /**
     * Each readString matches the writeString at the same position. A mismatch would not fail; it
     * would silently put values into the wrong fields, such as the SIM number into imeiNo.
     */
    protected DepoVehicles(Parcel in) {
        this.idVehicle = in.readString();
        this.vehicleNo = in.readString();
        this.imeiNo = in.readString();
        this.deviceSimNo = in.readString();
        this.vehicleImage = in.readString();
        this.vehicleSubType = in.readString();
        this.lastLocation = in.readString();
    }

    /**
     * Creator needs no Parcelable prefix because the class implements Parcelable and inherits the
     * nested type name. Android finds this field by name when unparcelling.
     */
    public static final Creator<DepoVehicles> CREATOR = new Creator<DepoVehicles>() {
        @Override
        public DepoVehicles createFromParcel(Parcel source) {
            return new DepoVehicles(source);
        }

        @Override
        public DepoVehicles[] newArray(int size) {
            return new DepoVehicles[size];
        }
    };
}
