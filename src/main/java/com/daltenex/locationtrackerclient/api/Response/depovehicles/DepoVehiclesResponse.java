package com.daltenex.locationtrackerclient.api.Response.depovehicles;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;

/**
 * Answer of get_depo_vehicles and get_available_vehicles: status and message, and the vehicles in
 * data.
 */
public class DepoVehiclesResponse extends BaseDataResponse {

    private Data data;

    public Data getData() {
        return data;
    }
}
