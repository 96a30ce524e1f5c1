/*
 * Carries one tracking record as a serializable bean: almost every reading is held as a String
 * exactly as supplied, while cmpid, ID and GroupId are ints and Temperature is a float. Each
 * getter returns its field unchanged and each setter overwrites it, with no parsing, range checks
 * or cross-field logic, so values can be set in any order and callers must convert and validate
 * the text themselves. Unset Strings read back as null and unset numbers as 0.
 */
package com.daltenex.locationtrackerclient.api.Response;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding, removing or
 * retyping any field changes it and instances serialized before the change can no longer be read
 * back.
 */
public class TravelHistoryResponse implements Serializable {

    /**
     * An int, so a record that never had setCmpid called reads back 0 and cannot be told apart
     * from one set to 0.
     */
    int cmpid;
    /**
     * Coordinates, speed, odometer, voltages and the other readings are kept as raw text; a value
     * like Speed "45.5" must be parsed by the caller, which also has to handle null and
     * non-numeric values. These fields are package-private, so other classes in this package can
     * read or write them without going through the accessors.
     */
    String  vehno, vehid, TrackDt, MobDevNo, CellID, Longitude, Latitude, City, State, Country, Speed,
            ac, ignition, fuel, InsDt, VehId1, AUX1, TypeOfData, WPointno_fk, ImagePath
            , Odometer, DI4, DO1, DO2, GSMSignalStrength, InternalBatteryVoltage,
            ExternalBatteryVoltage, StatusIndicator, LatDirection, LongDirection, Altitude,
            AproxFuel, Heading, MCC, MNC, LAC, HarshBreaking, HarshAccelaration, LocationID, ImagePath2,
            DriverID, Switch1, Switch2,Switch3,Switch4,Switch5, Location, Address, veh_Image, VehNo1;
    /**
     * Unlike the text readings, Temperature is a float; an unset value reads 0.0f, the same as a
     * real zero reading.
     */
    float Temperature;
    /**
     * ID and GroupId are ints that read 0 until set; GroupId is separate from cmpid and neither is
     * checked against the other.
     */
    int ID, GroupId;

    public String getVehid() {
        return vehid;
    }

    public void setVehid(String vehid) {
        this.vehid = vehid;
    }

    public String getVehno() {
        return vehno;
    }

    public void setVehno(String vehno) {
        this.vehno = vehno;
    }

    public String getVeh_Image() {
        return veh_Image;
    }

    public void setVeh_Image(String veh_Image) {
        this.veh_Image = veh_Image;
    }

    /**
     * VehNo1 is a separate field from vehno; setting one leaves the other as it was.
     */
    public String getVehNo1() {
        return VehNo1;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, which is why the
     * plain assignment reaches the field; renaming the parameter to VehNo1 without adding this.
     * would assign it to itself and leave the field unchanged.
     */
    public void setVehNo1(String vehNo1) {
        VehNo1 = vehNo1;
    }

    public String getTrackDt() {
        return TrackDt;
    }

    public void setTrackDt(String trackDt) {
        TrackDt = trackDt;
    }

    public String getMobDevNo() {
        return MobDevNo;
    }

    public void setMobDevNo(String mobDevNo) {
        MobDevNo = mobDevNo;
    }

    public String getCellID() {
        return CellID;
    }

    public void setCellID(String cellID) {
        CellID = cellID;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public int getCmpid() {
        return cmpid;
    }

    public void setCmpid(int cmpid) {
        this.cmpid = cmpid;
    }

    /**
     * Returns the float field as is, 0.0f if never set.
     */
    public float getTemperature() {
        return Temperature;
    }

    public void setTemperature(float temperature) {
        Temperature = temperature;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSpeed() {
        return Speed;
    }

    public void setSpeed(String speed) {
        Speed = speed;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public String getIgnition() {
        return ignition;
    }

    public void setIgnition(String ignition) {
        this.ignition = ignition;
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public String getInsDt() {
        return InsDt;
    }

    public void setInsDt(String insDt) {
        InsDt = insDt;
    }

    /**
     * VehId1 is stored apart from vehid, so the two can hold different values.
     */
    public String getVehId1() {
        return VehId1;
    }

    public void setVehId1(String vehId1) {
        VehId1 = vehId1;
    }

    public String getAUX1() {
        return AUX1;
    }

    /**
     * Here the parameter name matches the field exactly, so this. is required for the value to
     * reach the field.
     */
    public void setAUX1(String AUX1) {
        this.AUX1 = AUX1;
    }

    public String getTypeOfData() {
        return TypeOfData;
    }

    public void setTypeOfData(String typeOfData) {
        TypeOfData = typeOfData;
    }

    public String getWPointno_fk() {
        return WPointno_fk;
    }

    /**
     * The parameter starts with a lowercase w while the field WPointno_fk does not, so this
     * assignment reaches the field without this.
     */
    public void setWPointno_fk(String wPointno_fk) {
        WPointno_fk = wPointno_fk;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getOdometer() {
        return Odometer;
    }

    public void setOdometer(String odometer) {
        Odometer = odometer;
    }

    public String getDI4() {
        return DI4;
    }

    public void setDI4(String DI4) {
        this.DI4 = DI4;
    }

    public String getDO1() {
        return DO1;
    }

    public void setDO1(String DO1) {
        this.DO1 = DO1;
    }

    public String getDO2() {
        return DO2;
    }

    public void setDO2(String DO2) {
        this.DO2 = DO2;
    }

    public String getLAC() {
        return LAC;
    }

    public void setLAC(String LAC) {
        this.LAC = LAC;
    }

    public String getHarshAccelaration() {
        return HarshAccelaration;
    }

    public void setHarshAccelaration(String harshAccelaration) {
        HarshAccelaration = harshAccelaration;
    }

    public String getHarshBreaking() {
        return HarshBreaking;
    }

    public void setHarshBreaking(String harshBreaking) {
        HarshBreaking = harshBreaking;
    }

    public String getHeading() {
        return Heading;
    }

    public void setHeading(String heading) {
        Heading = heading;
    }

    public String getGSMSignalStrength() {
        return GSMSignalStrength;
    }

    public void setGSMSignalStrength(String GSMSignalStrength) {
        this.GSMSignalStrength = GSMSignalStrength;
    }

    public String getExternalBatteryVoltage() {
        return ExternalBatteryVoltage;
    }

    public void setExternalBatteryVoltage(String externalBatteryVoltage) {
        ExternalBatteryVoltage = externalBatteryVoltage;
    }

    public String getInternalBatteryVoltage() {
        return InternalBatteryVoltage;
    }

    public void setInternalBatteryVoltage(String internalBatteryVoltage) {
        InternalBatteryVoltage = internalBatteryVoltage;
    }

    public String getMCC() {
        return MCC;
    }

    public void setMCC(String MCC) {
        this.MCC = MCC;
    }

    public String getMNC() {
        return MNC;
    }

    public void setMNC(String MNC) {
        this.MNC = MNC;
    }

    public String getAproxFuel() {
        return AproxFuel;
    }

    public void setAproxFuel(String aproxFuel) {
        AproxFuel = aproxFuel;
    }

    public String getStatusIndicator() {
        return StatusIndicator;
    }

    public void setStatusIndicator(String statusIndicator) {
        StatusIndicator = statusIndicator;
    }

    public String getLatDirection() {
        return LatDirection;
    }

    public void setLatDirection(String latDirection) {
        LatDirection = latDirection;
    }

    public String getLongDirection() {
        return LongDirection;
    }

    public void setLongDirection(String longDirection) {
        LongDirection = longDirection;
    }

    public String getAltitude() {
        return Altitude;
    }

    public void setAltitude(String altitude) {
        Altitude = altitude;
    }

    /**
     * Returns the int group value, 0 when never set.
     */
    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public String getSwitch1() {
        return Switch1;
    }

    public void setSwitch1(String switch1) {
        Switch1 = switch1;
    }

    public String getSwitch2() {
        return Switch2;
    }

    public void setSwitch2(String switch2) {
        Switch2 = switch2;
    }

    public String getSwitch3() {
        return Switch3;
    }

    public void setSwitch3(String switch3) {
        Switch3 = switch3;
    }

    public String getSwitch4() {
        return Switch4;
    }

    public void setSwitch4(String switch4) {
        Switch4 = switch4;
    }

    public String getSwitch5() {
        return Switch5;
    }

    public void setSwitch5(String switch5) {
        Switch5 = switch5;
    }

    public String getDriverID() {
        return DriverID;
    }

    public void setDriverID(String driverID) {
        DriverID = driverID;
    }

    /**
     * ImagePath2 is independent of ImagePath and veh_Image; each setter touches only its own
     * field.
     */
    public String getImagePath2() {
        return ImagePath2;
    }

    public void setImagePath2(String imagePath2) {
        ImagePath2 = imagePath2;
    }

    /**
     * LocationID and Location are separate text fields with no link kept between them.
     */
    public String getLocationID() {
        return LocationID;
    }

    public void setLocationID(String locationID) {
        LocationID = locationID;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }
}
