/*
 * Fills each vehicle row with its sub-type, its number and an image loaded through Glide. Row taps
 * are forwarded to the supplied listener as adapter positions. The base class owns the data list
 * and the view holder; this class supplies the row layout and the binding.
 */
package com.daltenex.locationtrackerclient.depomanager.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.Response.depovehicles.DepoVehicles;
import com.daltenex.locationtrackerclient.base.ListBaseAdapter;
import com.daltenex.locationtrackerclient.base.SuperViewHolder;
import com.daltenex.locationtrackerclient.depomanager.listener.ItemClickListener;
import com.daltenex.locationtrackerclient.view.CustomTextView;

public class DepoVehiclesAdapter extends ListBaseAdapter<DepoVehicles> {

    private ItemClickListener itemClickListener;
    /**
     * Kept here so that each Glide load is tied to the same context the adapter was built with.
     */
    private Context context;

    public DepoVehiclesAdapter(Context context, ItemClickListener itemClickListener) {
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_vehicles;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final DepoVehicles vehicles = mDataList.get(position);

        ImageView ivVehicle = holder.getView(R.id.iv_vehicle);
        LinearLayout layRow = holder.getView(R.id.ll_row);
        CustomTextView tvVehicleType = holder.getView(R.id.tv_vehicle_sub_type);
        CustomTextView tvVehicleNo = holder.getView(R.id.tv_vehicle_no);

        tvVehicleType.setText(vehicles.getVehicleSubType());
        tvVehicleNo.setText(vehicles.getVehicleNo());
        // Glide fetches the image asynchronously and sets it later. Because rows are recycled,
        // loading into a view replaces any request still pending for the item that view showed
        // before.
        Glide.with(context).load(vehicles.getVehicleImage()).into(ivVehicle);

        layRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taking the position at tap time keeps it correct after rows move. The receiver
                // treats it as an index into its own list.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
