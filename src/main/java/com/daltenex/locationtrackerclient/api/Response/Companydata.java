/*
 * Holds one company's id, name and password as package-private fields with plain accessors.
 */
package com.daltenex.locationtrackerclient.api.Response;

public class Companydata {

    /**
     * Named CmpId here, not CompId as in the request classes; it reads 0 until set.
     */
    int CmpId;
    String CompName;
    String Password;

    public int getCmpId() {
        return CmpId;
    }

    public void setCmpId(int cmpId) {
        CmpId = cmpId;
    }

    public String getCompName() {
        return CompName;
    }

    public void setCompName(String compName) {
        CompName = compName;
    }
    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }






}
