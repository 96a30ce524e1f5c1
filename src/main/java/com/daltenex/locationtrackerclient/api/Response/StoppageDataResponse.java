package com.daltenex.locationtrackerclient.api.Response;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;
import com.daltenex.locationtrackerclient.stoppagereport.model.Stoppagedata;

import java.util.ArrayList;

/**
 * Answer to stoppage_report: one row per day with stops, with their max, min and average length.
 */
public class StoppageDataResponse extends BaseDataResponse {

    private ArrayList<Stoppagedata> data;

    public ArrayList<Stoppagedata> getData() {
        return data;
    }
}
