/*
 * Serializable payload of user id and company id; the setter's lower-case parameter compid writes
 * the CompId field, which reads 0 until set.
 */
package com.daltenex.locationtrackerclient.api.Request;

import java.io.Serializable;

public class UserGroupRequest implements Serializable {

    private String UserId;
    private int CompId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }


    public int getCompId() {
        return CompId;
    }

    public void setCompId(int compid) {
        this.CompId = compid;
    }


}
