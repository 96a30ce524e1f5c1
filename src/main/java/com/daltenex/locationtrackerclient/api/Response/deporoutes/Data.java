/*
 * Holds the Gson-mapped body of a depot routes response. The "result" array becomes a list of
 * DepoRoutes, and "total_num" becomes a boxed count.
 */
package com.daltenex.locationtrackerclient.api.Response.deporoutes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Starts as null, and Gson sets it only when the JSON has a "result" key, so check for null
     * before iterating.
     */
    @SerializedName("result")
    @Expose
    private List<DepoRoutes> depoRoutes = null;
    /**
     * Boxed, so it stays null when "total_num" is absent; the value is kept as sent and never
     * compared with the list size.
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
     * The depoRoutes
     */
    public List<DepoRoutes> getDepoRoutes() {
        return depoRoutes;
    }

    /**
     *
     * @param depoRoutes
     * The result
     */
    public void setDepoRoutes(List<DepoRoutes> depoRoutes) {
        this.depoRoutes = depoRoutes;
    }

}
