/*
 * Binds one daily stoppage summary per list row. For each position, onBindItemHolder takes the
 * bean from the inherited mDataList and loads the vehicle image through Glide, or a fallback
 * marker. It converts the tracking date between two date format constants, then writes the max,
 * min and average stop times and the stop period into the row's text views. Every view is set on
 * each bind, so a recycled row keeps nothing from its previous item.
 */
package com.daltenex.locationtrackerclient.stoppagereport.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.base.ListBaseAdapter;
import com.daltenex.locationtrackerclient.base.SuperViewHolder;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.stoppagereport.model.StoppageReportBean;

public class StoppageReportAdapter extends ListBaseAdapter<StoppageReportBean> {


    /**
     * Kept from the constructor so Glide can be bound to it when loading the vehicle image.
     */
    private Context ctx;

    public StoppageReportAdapter(Context context) {
        super(context);

        this.ctx = context;

    }

    @Override
    public int getLayoutId() {
        return R.layout.row_stoppage_report;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final StoppageReportBean data = mDataList.get(position);


        TextView tvVehicleNo = holder.getView(R.id.tvVehicleNo);
        TextView tvDate = holder.getView(R.id.tvDate);
        TextView tvMaxStopTime = holder.getView(R.id.tvMaxStopTime);
        TextView tvStopTime = holder.getView(R.id.tvStopTime);
        TextView tvMinStopTime = holder.getView(R.id.tvMinStopTime);
        TextView tvAvgStopTime = holder.getView(R.id.tvAvgStopTime);

        ImageView ivVehicle = holder.getView(R.id.ivVehicle);  //vehicle_image

        // An image value that trims to empty falls back to the bundled marker drawable; setting it
        // in the else branch also replaces an image that a recycled row still held.
        if (!Utils.getTrimmedString(data.getVehicle_image()).equalsIgnoreCase("")) {
            Glide.with(ctx).load(data.getVehicle_image()).into(ivVehicle);
        } else {
            ivVehicle.setImageResource(R.drawable.ic_marker);
        }
        tvVehicleNo.setText(Utils.getTrimmedString(data.getVehicle_no()));
        // The tracking date is converted from the DATE_FORMATE pattern to DATE_FORMATE_DISPLAY
        // before the label is prefixed.
        tvDate.setText("Date : " + Utils.getTrimmedString(Utils.getDateFormatData(data.getTracking_date(), Constants.DATE_FORMATE, Constants.DATE_FORMATE_DISPLAY)));


        // Each stop time is written, when its value is non-empty, in hours ("HH", which counts
        // from 0) and minutes, seconds dropped; an empty one clears what a recycled row showed.
        if (!Utils.getTrimmedString(data.getMax_stoppage_time()).equalsIgnoreCase("")) {
            // For example, a max value of "02:15:40" is shown as "Max Stop Time : 02:15"; toString
            // is applied to the untrimmed getter value, not the trimmed one used in the check.
            tvMaxStopTime.setText("Max Stop Time : " + Utils.getTime(data.getMax_stoppage_time().toString(), "HH:mm:ss", "HH:mm"));
        } else {
            tvMaxStopTime.setText("");
        }
        if (!Utils.getTrimmedString(data.getMin_stoppage_time()).equalsIgnoreCase("")) {

            tvMinStopTime.setText("Min Stop Time : " + Utils.getTime(data.getMin_stoppage_time().toString(), "HH:mm:ss", "HH:mm"));
        } else {
            tvMinStopTime.setText("");
        }
        if (!Utils.getTrimmedString(data.getAverage_stoppage_time()).equalsIgnoreCase("")) {
            tvAvgStopTime.setText("Average Stop Time : " + Utils.getTime(data.getAverage_stoppage_time().toString(), "HH:mm:ss", "HH:mm"));
        } else {
            tvAvgStopTime.setText("");
        }
        // Unlike the three stop times, the stop period is neither checked for emptiness nor
        // reformatted, so an empty value still shows the bare "Stop Time : " label.
        tvStopTime.setText("Stop Time : " + Utils.getTrimmedString(data.getStop_period()));

    }
}
