package com.daltenex.locationtrackerclient.api.Response;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;
import com.daltenex.locationtrackerclient.stoppagereport.model.Stoppageinfodata;

import java.util.ArrayList;

/**
 * Answer to stoppage_information: the vehicle's stops, with place, start, end and length.
 */
public class StoppageInfoDataResponse extends BaseDataResponse {

    private ArrayList<Stoppageinfodata> data;

    public ArrayList<Stoppageinfodata> getData() {
        return data;
    }
}
