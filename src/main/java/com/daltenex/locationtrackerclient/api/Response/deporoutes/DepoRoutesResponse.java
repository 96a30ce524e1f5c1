package com.daltenex.locationtrackerclient.api.Response.deporoutes;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;

/**
 * Answer of get_depo_routes: status and message, and the depot's routes in data.
 */
public class DepoRoutesResponse extends BaseDataResponse {

    private Data data;

    public Data getData() {
        return data;
    }
}
