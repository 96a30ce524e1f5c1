/*
 * Shows a plain list of strings, one per row_summary row, with each string placed unchanged in
 * that row's tvMovement text view.
 */
package com.daltenex.locationtrackerclient.movementreport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.base.ListBaseAdapter;
import com.daltenex.locationtrackerclient.base.SuperViewHolder;

public class SummaryAdapter extends ListBaseAdapter<String> {

    public SummaryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.row_summary;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        // The position indexes straight into the base adapter's mDataList, and the string is shown
        // without trimming.
        String data = mDataList.get(position);
        TextView tvMovement = holder.getView(R.id.tvMovement);
        tvMovement.setText(data);

    }
}
