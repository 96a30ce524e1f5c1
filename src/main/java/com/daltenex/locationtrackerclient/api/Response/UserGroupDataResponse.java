/*
 * Wraps a list of UserGroupResponse items, adding to BaseDataResponse only this list, which is
 * null until setData runs and is returned as the same reference.
 */
package com.daltenex.locationtrackerclient.api.Response;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;

import java.util.ArrayList;

public class UserGroupDataResponse extends BaseDataResponse {
	private ArrayList<UserGroupResponse> data;

	public ArrayList<UserGroupResponse> getData() {
		return data;
	}

	public void setData(ArrayList<UserGroupResponse> data) {
		this.data = data;
	}


}
