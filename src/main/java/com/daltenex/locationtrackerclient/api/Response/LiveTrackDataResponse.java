package com.daltenex.locationtrackerclient.api.Response;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;

import java.util.ArrayList;

/**
 * The live_tracking answer: the tracked vehicle's last position with its details.
 */
public class LiveTrackDataResponse extends BaseDataResponse {
    private ArrayList<LiveTrackResponse> data;

    public ArrayList<LiveTrackResponse> getData() {
        return data;
    }
}
