package com.daltenex.locationtrackerclient.api.Response;

import java.io.Serializable;

/**
 * UserId and loginid are separate values. Password is non-transient, so it goes into any
 * serialized copy of this object.
 */
public class LoginResponse implements Serializable {

    private String UserName;
    private String Password;
    private String UserId;
    private String loginid;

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

}
