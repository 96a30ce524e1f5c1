/*
 * Keeps the rows in mDataList and reports its size as the item count. onCreateViewHolder inflates
 * the subclass's getLayoutId layout into a SuperViewHolder, and onBindViewHolder hands each row to
 * onBindItemHolder. Changes go through setDataList, addAll or clear, each of which notifies
 * RecyclerView so rows redraw.
 */
package com.daltenex.locationtrackerclient.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: subclasses give the row layout and bind one row.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    private LayoutInflater mInflater;

    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View itemView = mInflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returns the live list, not a copy, so edits made through it reach no notify call.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Copies the given list, so a caller may clear this adapter and then hand its own list in.
     */
    public void setDataList(Collection<T> list) {
        this.mDataList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        // The old size is where the new rows start: with 3 rows and 2 added, positions 3 and 4 are
        // reported as inserted.
        int lastIndex = this.mDataList.size();
        // addAll returns false for an empty collection, and then nothing is notified.
        if (this.mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    /**
     * Empties the current list in place, so a list obtained earlier from getDataList is emptied
     * too.
     */
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
