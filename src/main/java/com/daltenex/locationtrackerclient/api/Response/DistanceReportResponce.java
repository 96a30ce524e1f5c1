package com.daltenex.locationtrackerclient.api.Response;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;
import com.daltenex.locationtrackerclient.distancereport.model.DistanceData;

import java.util.ArrayList;

/**
 * Answer to distance_report: one row per day of the asked range, paged by offset and limit.
 */
public class DistanceReportResponce extends BaseDataResponse {

    private ArrayList<DistanceData> data;

    public ArrayList<DistanceData> getData() {
        return data;
    }
}
