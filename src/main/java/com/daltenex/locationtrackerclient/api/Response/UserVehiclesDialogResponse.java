package com.daltenex.locationtrackerclient.api.Response;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;

/**
 * The vehicle_details answer read for the vehicle pickers, which list all_vehicle_details.
 */
public class UserVehiclesDialogResponse extends BaseDataResponse {
    private VehicleDetailsResponse data;

    public VehicleDetailsResponse getData() {
        return data;
    }
}
