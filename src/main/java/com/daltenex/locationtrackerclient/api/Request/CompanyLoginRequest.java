/*
 * Mutable login payload of company id, user name and password; each getter returns exactly what
 * its setter stored, unchecked.
 */
package com.daltenex.locationtrackerclient.api.Request;

public class CompanyLoginRequest {
    /**
     * Reads 0 until setCompId runs; UserName and Password, declared below, stay null until set.
     */
    private int CompId;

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

    private String UserName;
    private String Password;

}
