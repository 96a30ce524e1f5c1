/*
 * Holds one distance-report record as eleven String fields, with a getter and setter for each and
 * no logic or validation. Values are stored exactly as set, so figures such as distance or speed
 * stay as text and any parsing or formatting is up to the caller. The fields have package access,
 * so classes in this package can also read and write them directly, bypassing the setters.
 */
package com.daltenex.locationtrackerclient.distancereport.model;

public class DistanceData {

    /**
     * Field names are upper case, and each getter and setter repeats its field's name exactly, so
     * renaming a field means renaming its pair of accessors too.
     */
    String TDISTANCE;
    String AVGSPEED;
    String TRAVELTIME;
    String STOPTIME;
    String MAXSPEED;
    String TOTALDISTANCE;
    String ROUTEWISEDISTANCE;
    /**
     * TRACKDT is a plain String rather than a date type, so no date format is enforced.
     */
    String TRACKDT;
    String ROUTENAME;
    String VEHNO;
    String VEHID;

    public String getVEHID() {
        return VEHID;
    }

    public void setVEHID(String VEHID) {
        this.VEHID = VEHID;
    }

    public String getVEHNO() {
        return VEHNO;
    }

    public void setVEHNO(String VEHNO) {
        this.VEHNO = VEHNO;
    }

    public String getROUTENAME() {
        return ROUTENAME;
    }

    public void setROUTENAME(String ROUTENAME) {
        this.ROUTENAME = ROUTENAME;
    }

    public String getTRACKDT() {
        return TRACKDT;
    }

    public void setTRACKDT(String TRACKDT) {
        this.TRACKDT = TRACKDT;
    }

    public String getROUTEWISEDISTANCE() {
        return ROUTEWISEDISTANCE;
    }

    public void setROUTEWISEDISTANCE(String ROUTEWISEDISTANCE) {
        this.ROUTEWISEDISTANCE = ROUTEWISEDISTANCE;
    }

    public String getTOTALDISTANCE() {
        return TOTALDISTANCE;
    }

    public void setTOTALDISTANCE(String TOTALDISTANCE) {
        this.TOTALDISTANCE = TOTALDISTANCE;
    }

    public String getMAXSPEED() {
        return MAXSPEED;
    }

    public void setMAXSPEED(String MAXSPEED) {
        this.MAXSPEED = MAXSPEED;
    }

    public String getSTOPTIME() {
        return STOPTIME;
    }

    public void setSTOPTIME(String STOPTIME) {
        this.STOPTIME = STOPTIME;
    }

    public String getTRAVELTIME() {
        return TRAVELTIME;
    }

    public void setTRAVELTIME(String TRAVELTIME) {
        this.TRAVELTIME = TRAVELTIME;
    }

    public String getAVGSPEED() {
        return AVGSPEED;
    }

    public void setAVGSPEED(String AVGSPEED) {
        this.AVGSPEED = AVGSPEED;
    }

    public String getTDISTANCE() {
        return TDISTANCE;
    }

    public void setTDISTANCE(String TDISTANCE) {
        this.TDISTANCE = TDISTANCE;
    }
}
