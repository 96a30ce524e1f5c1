package com.daltenex.locationtrackerclient.api.Response.addtrip;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;

/**
 * Answer of add_send_depo_trips: only status and message.
 */
public class AddTripResponse extends BaseDataResponse {
}
