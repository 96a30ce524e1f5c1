/*
 * Serializable payload of a user id and a company id; CompId stays 0 and UserId stays null until
 * their setters run.
 */
package com.daltenex.locationtrackerclient.api.Request;

import java.io.Serializable;

public class LogoutRequest implements Serializable {

    private String UserId;
    private int CompId;

    public int getCompId() {
        return CompId;
    }

    public void setCompId(int compId) {
        this.CompId = compId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }


}
