/*
 * Serializable payload of company id, vehicle and a StartDate to EndDate span; it has the same
 * four fields as StoppageReportRequest and differs only in type.
 */
package com.daltenex.locationtrackerclient.api.Request;

import java.io.Serializable;

public class StoppageInfoRequest implements Serializable {

    private int CompId;
    /**
     * Stored as given; the format and order of the two dates are left to the caller.
     */
    private String StartDate;
    private String EndDate;
    private String vehid;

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


}
