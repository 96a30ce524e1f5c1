/*
 * Binds one stoppage record per list row. The base adapter inflates the layout named by
 * getLayoutId. For each position, onBindItemHolder reads the bean at that index from the inherited
 * mDataList. It then writes the vehicle number, the start-to-end period and the total stoppage
 * time into the row's text views.
 */
package com.daltenex.locationtrackerclient.stoppagereport.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.base.ListBaseAdapter;
import com.daltenex.locationtrackerclient.base.SuperViewHolder;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.stoppagereport.model.StoppageInfoBean;

public class StoppageInfoAdapter extends ListBaseAdapter<StoppageInfoBean> {


    public StoppageInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_stoppage_info;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // mDataList is inherited from the base adapter, so position must lie within its size or
        // get throws.
        StoppageInfoBean info = mDataList.get(position);


        TextView tvCarNo = holder.getView(R.id.tvCarNo);

        TextView tvDuration = holder.getView(R.id.tvDuration);
        TextView tvTotalTime = holder.getView(R.id.tvTotalMinutes);

        ImageView ivVehicle = holder.getView(R.id.ivVehicle);

        // Start and end times each go through the same conversion between the two format constants
        // and are trimmed, then joined with " TO "; this copy only feeds the error-level log.
        String time=Utils.getTrimmedString(Utils.getDateFormatData(info.getStopage_start_time(),Constants.STOPPAGE_FORMATE, Constants.CONVERT_FORMATE)) + " TO " + Utils.getTrimmedString(Utils.getDateFormatData(info.getStopage_end_time(), Constants.STOPPAGE_FORMATE, Constants.CONVERT_FORMATE));
        Log.e("time=",time);
        tvCarNo.setText(Utils.getTrimmedString(info.getVehicle_no()));
        // The same conversion is repeated here for the visible duration text, prefixed with its
        // label.
        tvDuration.setText("Duration : " + Utils.getTrimmedString(Utils.getDateFormatData(info.getStopage_start_time(),Constants.STOPPAGE_FORMATE, Constants.CONVERT_FORMATE)) + " TO " + Utils.getTrimmedString(Utils.getDateFormatData(info.getStopage_end_time(), Constants.STOPPAGE_FORMATE, Constants.CONVERT_FORMATE)));
        // Total time is shown as received, only trimmed, with no format conversion.
        tvTotalTime.setText("Total Time : " + Utils.getTrimmedString(info.getStoppage_time()));


    }
}
