/*
 * Payload of user, company, group and login ids; unlike most sibling requests it does not
 * implement Serializable, so it can't be passed where a Serializable is required.
 */
package com.daltenex.locationtrackerclient.api.Request;

public class UserVehicleDialogRequest {

    private String UserId;
    private int CompId;
    /**
     * group_id is a string while CompId is an int.
     */
    private String group_id;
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

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getLoginId() { return LoginId; }

    public void setLoginId(String loginId) { LoginId = loginId; }
}
