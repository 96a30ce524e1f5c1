/*
 * Holds the three values of a password change as plain mutable fields: each setter stores its
 * value as given and each getter returns it, with no check, so null or empty values pass through
 * unchanged.
 */
package com.daltenex.locationtrackerclient.api.Request;

import java.io.Serializable;

/**
 * The user whose password changes, with the old password and the new one.
 */
public class ChangePasswordRequest implements Serializable {

    private String user_id;
    private String old_password;
    /**
     * Nothing here compares the new password with the old, so equal values are accepted.
     */
    private String new_password;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOld_password() {
        return old_password;
    }

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
