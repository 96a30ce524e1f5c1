/*
 * Serializable holder for a login result: user name, password, user id, login id, and the type and
 * waypoint ids documented on type_id.
 */
package com.daltenex.locationtrackerclient.api.Response;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    private String UserName;
    private String Password;
    private String UserId;
    /**
     * Spelled in lower case, unlike UserId; getLoginid and setLoginid follow that spelling.
     */
    private String loginid;
    /**
     * The user's type (Constants.USER_TYPE_ID_*) and, for a depot manager, the depot's waypoint id.
     */
    private String type_id;
    private String waypoint_id;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getLoginid() {
        return this.loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }



    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    /**
     * type_id and waypoint_id have getters but no setters, so nothing in this class assigns them,
     * and they read null unless filled without a setter.
     */
    public String getType_id() {
        return type_id;
    }

    public String getWaypoint_id() {
        return waypoint_id;
    }

}
