/*
 * Serializable payload for a company's report on one vehicle over a StartDate to EndDate span,
 * narrowed by type_id; every field is a plain holder with no checks.
 */
package com.daltenex.locationtrackerclient.api.Request;

import java.io.Serializable;

public class MovementReportRequest implements Serializable {

    private int CompId;
    /**
     * Both dates are kept as strings; nothing here checks their format or that StartDate comes
     * before EndDate.
     */
    private String StartDate;
    private String EndDate;
    private String vehid;
    /**
     * Held as a string, unlike the int CompId.
     */
    private String type_id;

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

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }


}
