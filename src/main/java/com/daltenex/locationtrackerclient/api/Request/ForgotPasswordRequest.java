package com.daltenex.locationtrackerclient.api.Request;

import java.io.Serializable;

/**
 * The email address a password reset is asked for.
 */
public class ForgotPasswordRequest implements Serializable {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
