package com.daltenex.locationtrackerclient.api.Response;

import java.io.Serializable;

/**
 * One of the user's vehicle groups, as get_user_group lists them.
 */
public class UserGroupResponse implements Serializable {
    private String id_group;
    private String group_name;

    public String getId_group() {
        return id_group;
    }

    public String getGroup_name() {
        return group_name;
    }
}
