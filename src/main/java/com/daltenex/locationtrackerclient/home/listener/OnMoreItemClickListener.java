/*
 * Receives the adapter position of a row whose more action was tapped.
 */
package com.daltenex.locationtrackerclient.home.listener;

public interface OnMoreItemClickListener {
    void OnItemClickMore(int currentPosition);
}
