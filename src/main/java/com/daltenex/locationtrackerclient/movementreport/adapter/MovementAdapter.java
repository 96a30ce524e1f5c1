/*
 * Fills each row_movement_report row from the MovementBean at that position in mDataList, which
 * ListBaseAdapter holds. The row shows the vehicle image, number, a reformatted tracking date,
 * distance, top speed, stop time, travel time and average speed. The image comes through Glide
 * when a URL is present, and otherwise from a local drawable. Every text view is set on each bind,
 * so a recycled row never keeps text from the item it showed before.
 */
package com.daltenex.locationtrackerclient.movementreport.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.base.ListBaseAdapter;
import com.daltenex.locationtrackerclient.base.SuperViewHolder;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.movementreport.listener.onSummaryClickListener;
import com.daltenex.locationtrackerclient.movementreport.model.MovementBean;

public class MovementAdapter extends ListBaseAdapter<MovementBean> {

    /**
     * Holds the context given to the constructor. Glide.with needs it to load the vehicle image.
     */
    private Context ctx = null;
    onSummaryClickListener listener;

    public MovementAdapter(Context context,onSummaryClickListener listener) {
        super(context);
        this.ctx = context;
        this.listener=listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_movement_report;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        // The position comes from the base adapter and indexes straight into its list, so it must
        // be below the list's size.
        MovementBean data = mDataList.get(position);

        ImageView ivVehicle = holder.getView(R.id.ivVehicle);
        TextView tvCarNo = holder.getView(R.id.tvCarNo);
        TextView tvDate = holder.getView(R.id.tvDate);
        TextView tvTotalDistance = holder.getView(R.id.tvTotalDistance);
        TextView tvMaxSpeed = holder.getView(R.id.tvMaxSpeed);
        TextView tvStopTime = holder.getView(R.id.tvStopTime);
        TextView tvTravelTime = holder.getView(R.id.tvTravelTime);
        TextView tvAvgSpeed = holder.getView(R.id.tvAvgSpeed);


        // A URL that is null, empty or only whitespace is trimmed to blank and shows
        // R.drawable.ic_marker without a load. Setting that resource also replaces any picture the
        // recycled ImageView still held.
        if (!Utils.getTrimmedString(data.getVehicle_image()).equalsIgnoreCase("")) {
            Glide.with(ctx).load(data.getVehicle_image()).into(ivVehicle);
        } else {
            ivVehicle.setImageResource(R.drawable.ic_marker);
        }

        // Unlike the fields below, the vehicle number is set untrimmed and without a label.
        tvCarNo.setText(data.getVehicle_no());
        // The raw date is parsed with Constants.DATE_FORMATE and written back with
        // Constants.DATE_FORMATE_DISPLAY through Utils.getDateFormatData, then trimmed for
        // display.
        tvDate.setText("Date : " + Utils.getTrimmedString(Utils.getDateFormatData(data.getTracking_date(), Constants.DATE_FORMATE, Constants.DATE_FORMATE_DISPLAY)));
        // Distance and maximum speed have no blank branch: the trimmed value follows the label, so
        // a missing value leaves the label alone.
        tvTotalDistance.setText("Total Distance : " + Utils.getTrimmedString(data.getDistance()));
        tvMaxSpeed.setText("Max Speed : "+Utils.getTrimmedString(data.getMax_speed()));
        // Stop time, travel time and average are each shown only when non-blank. Otherwise that
        // TextView shows its label alone, so no value stays from the row it showed before.
        if(!Utils.getTrimmedString(data.getStop_time()).equalsIgnoreCase("")){
            // The value is read with the "HH:mm:ss" pattern and written back out with "HH:mm"
            // through Utils.getTime.
            tvStopTime.setText("Stop Time : "+Utils.getTime(data.getStop_time().toString(),"HH:mm:ss","HH:mm"));
        }else {
            tvStopTime.setText("Stop Time : ");
        }
        if(!Utils.getTrimmedString(data.getTravel_time()).equalsIgnoreCase("")){
            tvTravelTime.setText("Travel Time : "+Utils.getTime(data.getTravel_time().toString(),"HH:mm:ss","HH:mm"));
        }else {
            tvTravelTime.setText("Travel Time : ");
        }
        if(!Utils.getTrimmedString(data.getAverage()).equalsIgnoreCase("")){
            // A speed, shown as sent like the maximum speed.
            tvAvgSpeed.setText("Average Speed : " + Utils.getTrimmedString(data.getAverage()));
        }else {
            tvAvgSpeed.setText("Average Speed : ");
        }
    }
}
