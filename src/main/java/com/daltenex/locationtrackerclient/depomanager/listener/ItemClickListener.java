/*
 * Callback for a click on the item at a given position.
 */
package com.daltenex.locationtrackerclient.depomanager.listener;

public interface ItemClickListener {
    public void onItemClick(int pos);
}
