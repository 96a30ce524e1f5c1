package com.daltenex.locationtrackerclient.api.Response;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;

import java.util.ArrayList;

/**
 * Answer to TravelHistory: a page of the logged positions of the range, in lists of one day each.
 */
public class TravelHistoryDataResponse extends BaseDataResponse {

    private ArrayList<ArrayList<TravelHistoryResponse>> data;

    public ArrayList<ArrayList<TravelHistoryResponse>> getData() {
        return data;
    }
}
