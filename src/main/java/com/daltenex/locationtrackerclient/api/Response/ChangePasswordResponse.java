/*
 * Adds nothing of its own; all its state and accessors come from BaseDataResponse.
 */
package com.daltenex.locationtrackerclient.api.Response;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;

public class ChangePasswordResponse extends BaseDataResponse {
}
