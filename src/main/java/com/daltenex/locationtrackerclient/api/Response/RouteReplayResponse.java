package com.daltenex.locationtrackerclient.api.Response;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;

import java.util.ArrayList;

/**
 * The route_replay answer: the vehicle's logged positions in the asked range.
 */
public class RouteReplayResponse extends BaseDataResponse {
    private ArrayList<Routevehinfo> data;

    public ArrayList<Routevehinfo> getData() {
        return data;
    }
}
