/*
 * Holds one vehicle's tracking snapshot: identity, device and SIM details, last and previous track
 * times, position, speed, input states, contact data, and fuel and distance figures. Every field
 * is package-private with a plain getter and setter, so each value comes back exactly as stored,
 * and same-package code can also reach the fields directly. It is Serializable, so an instance can
 * be passed whole wherever a Serializable is expected. No method derives one value from another;
 * any conversion, such as turning the string coordinates into numbers, belongs to the code that
 * reads them.
 */
package com.daltenex.locationtrackerclient.api.Response;

import java.io.Serializable;

public class LiveTrackResponse implements Serializable {

    /**
     * TransmitterNo and the other identifiers are plain strings; nothing here checks their format
     * or length.
     */
    String TransmitterNo;
    String UserId;
    String MobileNo;
    String Description;
    String vehid;
    /**
     * The m prefix is part of the field name, so the accessors are getmReporter and setmReporter
     * rather than getMReporter.
     */
    String mReporter;
    /**
     * Held as a string, while CmpId1 further down is an int; they are separate fields, and setting
     * one leaves the other unchanged.
     */
    String CmpId;
    String DeviceSimNo;
    /**
     * Int fields such as DeviceType read 0 when never set, so a stored 0 and a missing value look
     * the same.
     */
    int DeviceType;
    String SMSUserName;
    String SMSPassword;
    String InstallationDate;
    String RFIDNumber;
    /**
     * Track times are strings, so comparing LastTrackdt with PrevTrackDt as text matches time
     * order only if the format puts the largest unit first; otherwise they must be parsed.
     */
    String LastTrackdt;
    String NCSent;
    String CSent;
    String PrevTrackDt;
    String LastNCSentDate;
    /**
     * Latitude and Longitude are strings while Speed, Distance and Odometer are floats, so map
     * code has to parse the coordinates, and a null or non-numeric value throws in
     * Double.parseDouble.
     */
    String Latitude;
    String Longitude;
    String City;
    /**
     * Defaults to 0.0 when unset, which can't be told apart from a reported speed of zero.
     */
    float Speed;
    int VehTypeID;
    String Veh_Image;
    String VehNo;
    String ValidityDateUpto;
    String Veh_Color;
    String ImagePath;
    /**
     * MCC and MNC are ints, which can't keep a leading zero: a code written 05 is held as 5.
     */
    int MCC;
    int MNC;
    String Country;
    String ServiceTypeId_Fk;
    /**
     * TankLimit and Mileage are whole numbers, so any fractional part can't be held here.
     */
    int TankLimit;
    int Mileage;
    String TankId;
    /**
     * VehId1 and CmpId1 are ints kept apart from the string vehid and CmpId; nothing here keeps
     * each pair in step.
     */
    int VehId1;
    int CmpId1;
    int idx_Trackid_pk;
    String DriverID;
    /**
     * Ignition, AC, AUX1 and DI4 are stored as strings and their allowed values aren't fixed here,
     * so callers compare text rather than booleans.
     */
    String Ignition;
    String AC;
    String AUX1;
    String DI4;
    String Temparature;
    String Status;
    String Communication;
    String TrackingType;
    String PositionTechnology;
    String TrackingMode;
    String Address;
    /**
     * These three field names begin in lower case, unlike most here, while their accessors use the
     * capitalised form, as in getPersonName.
     */
    String personName;
    String emailId;
    String contactNo;
    int GroupId;
    String Photo;
    String WPointNo;
    /**
     * Distance is a float, while Fuel beside it is a string and must be parsed before any
     * arithmetic.
     */
    float Distance;
    String Fuel;
    /**
     * A float keeps about seven significant digits, so a reading of 12345678.9 is held as
     * 12345679.
     */
    float Odometer;

    public String getVehNo() {
        return VehNo;
    }

    public void setVehNo(String vehNo) {
        VehNo = vehNo;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getTrackingType() {
        return TrackingType;
    }

    public void setTrackingType(String trackingType) {
        TrackingType = trackingType;
    }

    public String getCommunication() {
        return Communication;
    }

    public void setCommunication(String communication) {
        Communication = communication;
    }

    public String getPositionTechnology() {
        return PositionTechnology;
    }

    public void setPositionTechnology(String positionTechnology) {
        PositionTechnology = positionTechnology;
    }

    public String getTrackingMode() {
        return TrackingMode;
    }

    public void setTrackingMode(String trackingMode) {
        TrackingMode = trackingMode;
    }


    /**
     * Returns the string CmpId, not the int CmpId1.
     */
    public String getCmpId() {
        return CmpId;
    }

    public void setCmpId(String cmpId) {
        CmpId = cmpId;
    }

    /**
     * Returns the raw string with no interpretation of its value.
     */
    public String getmReporter() {
        return mReporter;
    }

    public void setmReporter(String mReporter) {
        this.mReporter = mReporter;
    }


    public String getVehid() {
        return vehid;
    }

    public void setVehid(String vehid) {
        this.vehid = vehid;
    }


    public String getDeviceSimNo() {
        return DeviceSimNo;
    }

    public void setDeviceSimNo(String deviceSimNo) {
        DeviceSimNo = deviceSimNo;
    }

    /**
     * Returns 0 when no device type was set.
     */
    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public String getSMSUserName() {
        return SMSUserName;
    }

    public void setSMSUserName(String SMSUserName) {
        this.SMSUserName = SMSUserName;
    }

    public String getSMSPassword() {
        return SMSPassword;
    }

    public void setSMSPassword(String SMSPassword) {
        this.SMSPassword = SMSPassword;
    }

    public String getValidityDateUpto() {
        return ValidityDateUpto;
    }

    public void setValidityDateUpto(String validityDateUpto) {
        ValidityDateUpto = validityDateUpto;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getVehTypeID() {
        return VehTypeID;
    }

    public void setVehTypeID(int vehTypeID) {
        VehTypeID = vehTypeID;
    }

    public String getVeh_Image() {
        return Veh_Image;
    }

    public void setVeh_Image(String veh_Image) {
        Veh_Image = veh_Image;
    }

    public String getVeh_Color() {
        return Veh_Color;
    }

    public void setVeh_Color(String veh_Color) {
        Veh_Color = veh_Color;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getServiceTypeId_Fk() {
        return ServiceTypeId_Fk;
    }

    public void setServiceTypeId_Fk(String serviceTypeId_Fk) {
        ServiceTypeId_Fk = serviceTypeId_Fk;
    }

    public String getTankId() {
        return TankId;
    }

    public void setTankId(String tankId) {
        TankId = tankId;
    }

    public int getMCC() {
        return MCC;
    }

    public void setMCC(int MCC) {
        this.MCC = MCC;
    }

    public int getMNC() {
        return MNC;
    }

    public void setMNC(int MNC) {
        this.MNC = MNC;
    }

    public int getTankLimit() {
        return TankLimit;
    }

    public void setTankLimit(int tankLimit) {
        TankLimit = tankLimit;
    }

    public int getMileage() {
        return Mileage;
    }

    public void setMileage(int mileage) {
        Mileage = mileage;
    }

    public String getTransmitterNo() {
        return TransmitterNo;
    }

    /**
     * The parameter is named trNno, but it writes TransmitterNo.
     */
    public void setTransmitterNo(String trNno) {
        this.TransmitterNo = trNno;
    }



    public String getInstallationDate() {
        return InstallationDate;
    }

    public void setInstallationDate(String installationDate) {
        InstallationDate = installationDate;
    }
    public String getRFIDNumber() {
        return RFIDNumber;
    }

    public void setRFIDNumber(String rfidno) {
        this.RFIDNumber = rfidno;
    }

    public String getDriverID() {
        return DriverID;
    }

    public void setDriverID(String driverId) {
        DriverID = driverId;
    }
    public int getIdx_Trackid_pk() {
        return idx_Trackid_pk;
    }

    public void setIdx_Trackid_pk(int idx_Trackid_pk) {
        this.idx_Trackid_pk = idx_Trackid_pk;
    }

    /**
     * Returns the int VehId1, which is separate from the string returned by getVehid.
     */
    public int getVehId1() {
        return VehId1;
    }

    public void setVehId1(int vehId1) {
        VehId1 = vehId1;
    }

    /**
     * Returns the int CmpId1, which is independent of the string from getCmpId.
     */
    public int getCmpId1() {
        return CmpId1;
    }

    public void setCmpId1(int cmpId1) {
        CmpId1 = cmpId1;
    }

    /**
     * Returns the track time string exactly as stored, with no parsing.
     */
    public String getLastTrackdt() {
        return LastTrackdt;
    }

    public void setLastTrackdt(String LastTrackdt) {
        this.LastTrackdt = LastTrackdt;
    }

    public String getNCSent() {
        return NCSent;
    }

    public void setNCSent(String ncSent) {
        this.NCSent = ncSent;
    }

    public String getCSent() {
        return CSent;
    }

    public void setCSent(String CSent) {
        this.CSent = CSent;
    }

    public String getPrevTrackDt() {
        return PrevTrackDt;
    }

    public void setPrevTrackDt(String prevTrackDt) {
        this.PrevTrackDt = prevTrackDt;
    }

    public String getLastNCSentDate() {
        return LastNCSentDate;
    }

    public void setLastNCSentDate(String lastNCSentDate) {
        this.LastNCSentDate = lastNCSentDate;
    }

    /**
     * The Longitude accessors come before the Latitude ones; both return the raw string.
     */
    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    /**
     * Returns the stored float; an unset speed reads 0.0.
     */
    public float getSpeed() {
        return Speed;
    }

    public void setSpeed(float speed) {
        Speed = speed;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) { ImagePath = imagePath; }

    public String getAC() {
        return AC;
    }

    public void setAC(String AC) {
        this.AC = AC;
    }

    /**
     * Returns the raw string; nothing here reads it as on or off.
     */
    public String getIgnition() {return Ignition;}

    public void setIgnition(String ignition) {
        this.Ignition = ignition;
    }

    public String getAUX1() {
        return AUX1;
    }
    public void setAUX1(String AUX1) {
        this.AUX1 = AUX1;
    }

    public String getDI4() {
        return DI4;
    }
    public void setDI4(String Di4) {
        this.DI4 = Di4;
    }


    public String getFuel() {
        return Fuel;
    }

    public void setFuel(String fuel) {
        Fuel = fuel;
    }

    public String getTemparature() {
        return Temparature;
    }

    public void setTemparature(String temparature) {
        Temparature = temparature;
    }


    public String getWPointNo() {
        return WPointNo;
    }

    public void setWPointNo(String WPointNo) {
        this.WPointNo = WPointNo;
    }

    /**
     * Returns the float as stored, with the precision limit noted on the field.
     */
    public float getOdometer() {
        return Odometer;
    }

    public void setOdometer(float odometer) {
        this.Odometer = odometer;
    }


    /**
     * Returns the stored float, with no link to Odometer or Mileage.
     */
    public float getDistance() {
        return Distance;
    }

    public void setDistance(float distance) {
        this.Distance = distance;
    }

}
