package com.daltenex.locationtrackerclient.api.Response;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;

/**
 * The vehicle_details answer for the home tabs: the user's vehicles in four lists with their
 * counts.
 */
public class VehicleDataResponse extends BaseDataResponse {
    private VehicleDetailsResponse data;

    public VehicleDetailsResponse getData() {
        return data;
    }
}
