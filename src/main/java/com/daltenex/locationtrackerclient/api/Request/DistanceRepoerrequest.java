/*
 * Mutable payload for a vehicle request bounded by StartDate and EndDate, carrying user, login and
 * company ids plus paging values. Nothing is validated, so callers must fill every field they need
 * before passing it on.
 */
package com.daltenex.locationtrackerclient.api.Request;

public class DistanceRepoerrequest {

    private String UserId;
    private String Vehid;
    private String StartDate;
    /**
     * Package-private, unlike its private neighbours, so same-package code can write it without
     * going through setEndDate.
     */
    String EndDate;
    private int CompId;
    /**
     * limit and offset are strings, not numbers; nothing here parses or range-checks them, so a
     * non-numeric value is kept as is.
     */
    private String limit;
    private String offset;

    /**
     * Also package-private, and null until set.
     */
    String LoginId;

    public String getLoginId() {
        return LoginId;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }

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
