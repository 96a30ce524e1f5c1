/*
 * Shows each trip as a read-only row with its route name, out date, out time and vehicle number,
 * each copied unchanged from the trip object. The rows have no click handling.
 */
package com.daltenex.locationtrackerclient.depomanager.adapters;

import android.content.Context;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.Response.mydepotrips.MyDepoTrips;
import com.daltenex.locationtrackerclient.base.ListBaseAdapter;
import com.daltenex.locationtrackerclient.base.SuperViewHolder;
import com.daltenex.locationtrackerclient.view.CustomTextView;

public class MyDepoTripsAdapter extends ListBaseAdapter<MyDepoTrips> {

    public MyDepoTripsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_trips;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The date and time are displayed exactly as the trip object returns them; no parsing or
        // formatting happens here.
        MyDepoTrips trips = mDataList.get(position);

        CustomTextView tvRouteName = holder.getView(R.id.tv_route_name);
        CustomTextView tvDate = holder.getView(R.id.tv_date);
        CustomTextView tvTime = holder.getView(R.id.tv_time);
        CustomTextView tvVehicleNo = holder.getView(R.id.tv_vehicle_no);

        tvRouteName.setText(trips.getRouteName());
        tvDate.setText(trips.getOutDate());
        tvTime.setText(trips.getOutTime());
        tvVehicleNo.setText(trips.getVehicleNo());
    }
}
