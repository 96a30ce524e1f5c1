package com.daltenex.locationtrackerclient.api.Response;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;

/**
 * Answer to the user login: the user's profile in data, which is null when the login is refused.
 */
public class LoginDataResponse extends BaseDataResponse {

    private LoginResponse data;

    public LoginResponse getData() {
        return data;
    }
}
