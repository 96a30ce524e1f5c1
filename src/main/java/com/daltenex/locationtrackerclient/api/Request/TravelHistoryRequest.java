/*
 * Serializable payload for a paged, date-bounded vehicle request with user and company ids; its
 * fields match DistanceRepoerrequest except that it has no LoginId.
 */
package com.daltenex.locationtrackerclient.api.Request;

import java.io.Serializable;

public class TravelHistoryRequest implements Serializable {

    private String UserId;
    private String Vehid;
    private String StartDate;
    /**
     * Package-private as in DistanceRepoerrequest, so the field and setEndDate both write the same
     * value.
     */
    String EndDate;
    private int CompId;
    /**
     * Paging values are text: a limit of 20 is stored as the string "20", and converting or
     * checking it is up to whoever fills or reads it.
     */
    private String limit;
    private String offset;


    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getVehid() {
        return Vehid;
    }

    public void setVehid(String vehid) {
        Vehid = vehid;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getCompId() {
        return CompId;
    }

    public void setCompId(int compId) {
        CompId = compId;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
