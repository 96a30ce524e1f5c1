package com.daltenex.locationtrackerclient.api.Request;

import java.io.Serializable;

public class RouteReplayRequest implements Serializable {

    /**
     * Same shape as MovementReportRequest, with vehicleflag: 1 for the running points alone, 0 for
     * all. Nothing here checks the date format, date order, or whether vehid is null; CompId is 0
     * unless set.
     */
    private int CompId;
    private String StartDate;
    private String EndDate;
    private String vehid;
    private int vehicleflag;

    public int getCompId() {
        return CompId;
    }
    public void setCompId(int compId) { this.CompId = compId; }

    public String getStartDate() {
        return StartDate;
    }
    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }
    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public String getVehid() {
        return vehid;
    }

    public void setVehid(String vehid) {
        this.vehid = vehid;
    }

    public int getVehicleflag() {
        return vehicleflag;
    }

    public void setVehicleflag(int vehicleflag) {
        this.vehicleflag = vehicleflag;
    }


}
