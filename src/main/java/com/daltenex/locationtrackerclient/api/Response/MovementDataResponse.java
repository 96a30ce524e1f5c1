package com.daltenex.locationtrackerclient.api.Response;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;
import com.daltenex.locationtrackerclient.movementreport.model.MovementData;

import java.util.ArrayList;

/**
 * Answer to movement_report: one row per day of the asked range.
 */
public class MovementDataResponse extends BaseDataResponse {

    private ArrayList<MovementData> data;

    public ArrayList<MovementData> getData() {
        return data;
    }
}
