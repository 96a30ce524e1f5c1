package com.daltenex.locationtrackerclient.api.Response.mydepotrips;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;

/**
 * Answer of get_depo_trips and get_Mydepo_trips: status and message, and the trips in data.
 */
public class DepoTripsResponse extends BaseDataResponse {

    private Data data;

    public Data getData() {
        return data;
    }
}
