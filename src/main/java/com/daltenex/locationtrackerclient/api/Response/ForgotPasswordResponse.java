package com.daltenex.locationtrackerclient.api.Response;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;

/**
 * Answer to a password reset: data holds the address the reset went to, and is null when no user
 * has the address.
 */
public class ForgotPasswordResponse extends BaseDataResponse {

    private String data;

    public String getData() {
        return data;
    }
}
