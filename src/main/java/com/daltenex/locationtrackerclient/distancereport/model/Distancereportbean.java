/*
 * Holds one row of the distance report as eleven String fields, with a getter and setter for each.
 * The field set is identical to DistanceData's, but the two are separate types and this code has
 * no conversion between them. DistanceReportAdapter reads seven of these values for display. The
 * setters store whatever they are given, including null, without checking it.
 */
package com.daltenex.locationtrackerclient.distancereport.model;

public class Distancereportbean {

    String TDISTANCE;
    String AVGSPEED;
    String TRAVELTIME;
    String STOPTIME;
    String MAXSPEED;
    /**
     * TOTALDISTANCE is the value the adapter shows under the "Distance" label, while TDISTANCE
     * above is not displayed.
     */
    String TOTALDISTANCE;
    String ROUTEWISEDISTANCE;
    String TRACKDT;
    String ROUTENAME;
    /**
     * VEHNO is shown on the row without a label, and VEHID is kept alongside it but not displayed.
     */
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
