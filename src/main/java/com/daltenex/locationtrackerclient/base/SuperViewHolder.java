/*
 * A RecyclerView holder that caches child views by id, so findViewById runs once per id per holder
 * and not on every bind.
 */
package com.daltenex.locationtrackerclient.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }

    /**
     * A lookup that finds nothing caches null and runs findViewById again on the next call.
     */
    public <T extends View> T getView(int viewId) {
        View view = this.views.get(viewId);
        if(view == null) {
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }

        // Unchecked cast; asking for the wrong T fails with ClassCastException in the caller.
        return (T) view;
    }
}
