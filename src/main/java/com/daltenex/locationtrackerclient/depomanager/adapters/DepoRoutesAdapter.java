/*
 * Binds each route from the base adapter's data list to a row showing the route name and the
 * waypoint names of its start and end points. Row taps go to the listener passed in by the owning
 * screen, which receives only a position. The base class supplies the list and the view holder;
 * this class names the row layout and fills it.
 */
package com.daltenex.locationtrackerclient.depomanager.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.Response.deporoutes.DepoRoutes;
import com.daltenex.locationtrackerclient.base.ListBaseAdapter;
import com.daltenex.locationtrackerclient.base.SuperViewHolder;
import com.daltenex.locationtrackerclient.depomanager.listener.ItemClickListener;
import com.daltenex.locationtrackerclient.view.CustomTextView;

public class DepoRoutesAdapter extends ListBaseAdapter<DepoRoutes> {

    private ItemClickListener itemClickListener;

    public DepoRoutesAdapter(Context context, ItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_routes;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final DepoRoutes routes = mDataList.get(position);

        LinearLayout layRow = holder.getView(R.id.ll_row);
        CustomTextView tvRouteName = holder.getView(R.id.tv_route_name);
        CustomTextView tvStartPoint = holder.getView(R.id.tv_start_point);
        CustomTextView tvEndPoint = holder.getView(R.id.tv_end_point);

        tvRouteName.setText(routes.getRouteName());
        // Requires every route to carry a start/end object with both points set; a null at any
        // step of this chain throws while the row is being bound.
        tvStartPoint.setText(routes.getStartEndPoint().getStartPoint().getWaypointName());
        tvEndPoint.setText(routes.getStartEndPoint().getEndPoint().getWaypointName());

        layRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder when the tap happens, not taken from the
                // bound position. This keeps the index right if rows shift after binding. The
                // caller uses it to index its own list.
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }
}
