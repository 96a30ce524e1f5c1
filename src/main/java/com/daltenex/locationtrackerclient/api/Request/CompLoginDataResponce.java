package com.daltenex.locationtrackerclient.api.Request;

import com.daltenex.locationtrackerclient.api.BaseDataResponse;
import com.daltenex.locationtrackerclient.api.Response.Companydata;

import java.util.ArrayList;

/**
 * Answer to the company login: the matching companies in data, which is null when the login is
 * refused.
 */
public class CompLoginDataResponce extends BaseDataResponse {

    private ArrayList<Companydata> data;

    public ArrayList<Companydata> getData() {
        return data;
    }
}
