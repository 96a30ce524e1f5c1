package com.daltenex.locationtrackerclient.api.Request;

/**
 * Credentials for a user login within the company chosen on the company login screen.
 */
public class LoginRequest {
    private int CompId;
    private String UserName;
    private String Password;

    public int getCompId() {
        return CompId;
    }

    public void setCompId(int compId) {
        this.CompId = compId;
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
