/*
 * Receives APIRequest results: parsed body on success, message text on failure.
 */
package com.daltenex.locationtrackerclient.api;

public interface ResponseCallback {
    void ResponseSuccessCallBack(Object response);
    void ResponseFailCallBack(Object response);
}
