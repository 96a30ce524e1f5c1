package com.daltenex.locationtrackerclient.api;

import java.io.Serializable;

/**
 * The status / message part that every server answer carries; status 1 means success.
 */
public class BaseDataResponse implements Serializable {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
