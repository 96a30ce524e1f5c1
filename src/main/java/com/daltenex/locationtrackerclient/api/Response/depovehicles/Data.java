/*
 * Holds the Gson-mapped body of a depot vehicles response. The "result" array becomes a list of
 * DepoVehicles, and "total_num" becomes a boxed count.
 */
package com.daltenex.locationtrackerclient.api.Response.depovehicles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Stays null unless the JSON has a "result" key, so callers must check for null before
     * iterating or taking its size.
     */
    @SerializedName("result")
    @Expose
    private List<DepoVehicles> depoVehicles = null;
    /**
     * Null when "total_num" is absent; taken as sent and not checked against the number of list
     * entries.
     */
    @SerializedName("total_num")
    @Expose
    private Integer totalNum;

    /**
     *
     * @return
     * The total_num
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
     * The depoVehicles
     */
    public List<DepoVehicles> getDepoVehicles() {
        return depoVehicles;
    }

    /**
     *
     * @param depoVehicles
     * The result
     */
    public void setDepoVehicles(List<DepoVehicles> depoVehicles) {
        this.depoVehicles = depoVehicles;
    }

}
