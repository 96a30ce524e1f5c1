/*
 * Shows each Distancereportbean in the adapter's list as one row of the row_distance_report
 * layout, turning its string fields into labelled TextView text. ListBaseAdapter supplies
 * mDataList, inflates rows from getLayoutId and calls onBindItemHolder to fill them. A row
 * therefore shows whatever bean sits at that position when it is bound.
 */
package com.daltenex.locationtrackerclient.distancereport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.base.ListBaseAdapter;
import com.daltenex.locationtrackerclient.base.SuperViewHolder;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.distancereport.model.Distancereportbean;

public class DistanceReportAdapter extends ListBaseAdapter<Distancereportbean> {

    Context ctx ;

    public DistanceReportAdapter(Context context) {
        super(context);
        ctx = context;

    }

    @Override
    public int getLayoutId() {
        return R.layout.row_distance_report;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        // position indexes mDataList directly, so it must be within the list's current size.
        Distancereportbean distancereportbean = mDataList.get(position);

        TextView veh_no = holder.getView(R.id.tvVehicleNo);
        TextView tracking_dt = holder.getView(R.id.tvtrackingdate);
        TextView distance = holder.getView(R.id.tvdistanc);
        TextView routWiseDitance = holder.getView(R.id.tvrtdistanc);
        TextView stopPeriod = holder.getView(R.id.tvstopperiod);
        TextView avgspeed = holder.getView(R.id.tvavspeed);
        TextView maxspeed = holder.getView(R.id.tvmxspeed);

        // Each value passes through Utils.getTrimmedString before it is appended after its fixed
        // label. Only the vehicle number is shown without a label, and TRAVELTIME, TDISTANCE,
        // ROUTENAME and VEHID are not shown on the row.
        tracking_dt.setText("Tracking Date : " + Utils.getTrimmedString(distancereportbean.getTRACKDT()));
        veh_no.setText(Utils.getTrimmedString(distancereportbean.getVEHNO()));
        distance.setText("Distance :" + Utils.getTrimmedString(distancereportbean.getTOTALDISTANCE()));
        routWiseDitance.setText("Route wise Distance :" + Utils.getTrimmedString(distancereportbean.getROUTEWISEDISTANCE()));
        stopPeriod.setText("Stoppage Period :" + Utils.getTrimmedString(distancereportbean.getSTOPTIME()));
        avgspeed.setText("Avarage Speed :" + Utils.getTrimmedString(distancereportbean.getAVGSPEED()));
        maxspeed.setText("Max Speed :" + Utils.getTrimmedString(distancereportbean.getMAXSPEED()));

    }
}
