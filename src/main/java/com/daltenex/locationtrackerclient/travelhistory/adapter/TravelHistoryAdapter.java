/*
 * Binds TravelHistoryBean items from the base adapter's data list into row_travel_history rows.
 * Each bind fills in the vehicle number, a reformatted time, and a vehicle picture that is either
 * loaded with Glide or replaced by a marker drawable.
 */
package com.daltenex.locationtrackerclient.travelhistory.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.base.ListBaseAdapter;
import com.daltenex.locationtrackerclient.base.SuperViewHolder;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.travelhistory.model.TravelHistoryBean;

public class TravelHistoryAdapter extends ListBaseAdapter<TravelHistoryBean> {
    /**
     * Kept from the constructor because Glide.with needs a Context each time a row loads its
     * image.
     */
    Context ctx;

    public TravelHistoryAdapter(Context context) {
        super(context);
        this.ctx = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_travel_history;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        TravelHistoryBean mBean = mDataList.get(position);
        TextView tvVehicleNo = holder.getView(R.id.tvVehicleNo);
        TextView tvTime = holder.getView(R.id.tvTime);
        ImageView ivVehicle = holder.getView(R.id.ivVehicle);

        // If the image string is empty after Utils.getTrimmedString, the row falls back to
        // ic_marker, so every bound row sets some image on ivVehicle.
        if (!Utils.getTrimmedString(mBean.getVehicle_image()).equalsIgnoreCase("")) {
            Glide.with(ctx).load(mBean.getVehicle_image()).into(ivVehicle);
        } else {
            ivVehicle.setImageResource(R.drawable.ic_marker);
        }
        // Converts track_date_time from Constants.FORMATE to Constants.CONVERT_FORMATE, then adds
        // the "Time : " prefix.
        tvTime.setText("Time : " + Utils.getTrimmedString(Utils.getDateFormatData(mBean.getTrack_date_time(), Constants.FORMATE, Constants.CONVERT_FORMATE)));
        tvVehicleNo.setText(Utils.getTrimmedString(mBean.getVehicle_no()));

    }


}
