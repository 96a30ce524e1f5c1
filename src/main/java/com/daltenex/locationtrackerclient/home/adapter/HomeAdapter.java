/*
 * Each row shows one VehicleDetailBean taken from the base adapter's mDataList. Speed and last
 * update are formatted through string resources, and the picture is loaded with Glide. A tap on
 * the more control passes only the row position to the listener given at construction, so the
 * listener must look up the vehicle itself.
 */
package com.daltenex.locationtrackerclient.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.base.ListBaseAdapter;
import com.daltenex.locationtrackerclient.base.SuperViewHolder;
import com.daltenex.locationtrackerclient.home.listener.OnMoreItemClickListener;
import com.daltenex.locationtrackerclient.home.model.VehicleDetailBean;

/**
 * The vehicle rows of the home tabs: picture, number, speed and last update, and a "more" control
 * that hands the row position to the OnMoreItemClickListener.
 */
public class HomeAdapter extends ListBaseAdapter<VehicleDetailBean> {
    /**
     * Must be non-null, because the more click calls it without a check.
     */
    private OnMoreItemClickListener onMoreItemClickListener;

    public HomeAdapter(Context context, OnMoreItemClickListener onMoreItemClickListener) {
        super(context);
        this.onMoreItemClickListener = onMoreItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_home;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // position indexes mDataList directly, so position 3 shows the fourth vehicle in the list.
        VehicleDetailBean item = mDataList.get(position);
        ((TextView) holder.getView(R.id.tvVehicleNo)).setText(item.getVehicle_no());
        ((TextView) holder.getView(R.id.tvSpeed)).setText(mContext.getString(R.string.speed, item.getSpeed()));
        ((TextView) holder.getView(R.id.tvLastUpdate)).setText(mContext.getString(R.string.last_update, item.getUpdated_date()));
        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) holder.getView(R.id.ivVehicle));
        holder.getView(R.id.tvMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, not one read at click
                // time.
                onMoreItemClickListener.OnItemClickMore(position);
            }
        });
    }
}
