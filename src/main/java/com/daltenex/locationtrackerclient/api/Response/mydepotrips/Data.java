/*
 * Holds the Gson-mapped body of a depot trips response. The "result" array becomes a list of
 * MyDepoTrips, and "total_num" becomes a boxed count.
 */
package com.daltenex.locationtrackerclient.api.Response.mydepotrips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Starts as null and stays null when the JSON has no "result" key, so callers must check for
     * null before use.
     */
    @SerializedName("result")
    @Expose
    private List<MyDepoTrips> myDepoTrips = null;
    /**
     * Null when "total_num" is absent; the count is taken as sent and not matched against the
     * list.
     */
    @SerializedName("total_num")
    @Expose
    private Integer totalNum;

    /**
     *
     * @return
     * The totalNum
     */
    public Integer getTotalNum() {
        return totalNum;
    }

    /**
     *
     * @param totalNum
     * The total_num
     */
    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    /**
     *
     * @return
     * The myDepoTrips
     */
    public List<MyDepoTrips> getMyDepoTrips() {
        return myDepoTrips;
    }

    /**
     *
     * @param myDepoTrips
     * The result
     */
    public void setMyDepoTrips(List<MyDepoTrips> myDepoTrips) {
        this.myDepoTrips = myDepoTrips;
    }

}
