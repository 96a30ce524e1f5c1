/*
 * Serializable payload of user id, company id and login id; each accessor reads or writes its
 * field directly, and CompId reads 0 while both strings read null until set.
 */
package com.daltenex.locationtrackerclient.api.Request;

import java.io.Serializable;

public class VehicleDetailsRequest implements Serializable {

    private String UserId;
    private int CompId;
    private String LoginId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getCompId() {
        return CompId;
    }

    public void setCompId(int compId) {
        CompId = compId;
    }

    public String getLoginId() {
        return LoginId;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }
}
