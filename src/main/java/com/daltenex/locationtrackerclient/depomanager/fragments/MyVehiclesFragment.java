/*
 * Lists the vehicles for the logged-in user's depot waypoint. Views are bound in onCreateView, and
 * the adapter, the layout and the network request are set up in onActivityCreated. The response
 * callback replaces the list, refreshes the adapter and shows the empty-state layout when nothing
 * came back. A progress dialog covers the request and is hidden on every callback path. A failure,
 * or a reply without data, is shown as an alert with the server message.
 */
package com.daltenex.locationtrackerclient.depomanager.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daltenex.locationtrackerclient.R;
import com.daltenex.locationtrackerclient.api.APIRequest;
import com.daltenex.locationtrackerclient.api.Response.depovehicles.DepoVehicles;
import com.daltenex.locationtrackerclient.api.Response.depovehicles.DepoVehiclesResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseFragment;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.depomanager.adapters.DepoVehiclesAdapter;
import com.daltenex.locationtrackerclient.depomanager.listener.ItemClickListener;

import java.util.ArrayList;

public class MyVehiclesFragment extends BaseFragment {

    /**
     * Binding handle from onCreateView; onDestroyView releases it, which sets the view fields to
     * null.
     */
    Unbinder unbind;
    @BindView(R.id.rv_vehicles)
    RecyclerView rvVehicles;

    @BindView(R.id.llNorecords)
    LinearLayout llNoRecords;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private DepoVehiclesAdapter depoVehiclesAdapter;
    /**
     * The list the adapter shows; it is replaced as a whole each time a successful reply arrives.
     */
    private ArrayList<DepoVehicles> alDepoVehicles = new ArrayList<DepoVehicles>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_depo_vehicles, container, false);
        unbind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        toolbar.setVisibility(View.GONE);
        depoVehiclesAdapter = new DepoVehiclesAdapter(getActivity(), new ItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        depoVehiclesAdapter.setDataList(alDepoVehicles);
        rvVehicles.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVehicles.setAdapter(depoVehiclesAdapter);
        // Without a network, nothing is requested and no dialog is shown; the empty-state layout
        // stays hidden, since only the callback checks for an empty list.
        if (Utils.isNetworkAvailable(getActivity(), true, true)) {
            ShowProgressDialog(getActivity(), getString(R.string.please_wait));
            // The depot's waypoint id comes from the stored user profile; the result is delivered
            // to callBack.
            new APIRequest().getDepoVehicles(Preferences.getUserProfile().getWaypoint_id(), callBack);
        }
    }

    /**
     * Shows the empty-state layout in place of the list only when no vehicles are held; otherwise
     * it changes nothing.
     */
    private void isDataFound() {
        if (alDepoVehicles.isEmpty()) {
            llNoRecords.setVisibility(View.VISIBLE);
            rvVehicles.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, rvVehicles, llNoRecords and toolbar are null.
        unbind.unbind();
    }

    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object result) {
            hideProgressDialog();
            if (result instanceof DepoVehiclesResponse) {
                DepoVehiclesResponse depoVehiclesResponse = (DepoVehiclesResponse) result;
                // A reply without data leaves the existing rows as they are and only shows the
                // message.
                if (depoVehiclesResponse.getData() != null) {
                    alDepoVehicles.clear();
                    // The fragment's list is refilled first, and the adapter is rebuilt from it
                    // afterwards, so the two stay in the same order.
                    alDepoVehicles.addAll(depoVehiclesResponse.getData().getDepoVehicles());
                    depoVehiclesAdapter.clear();
                    depoVehiclesAdapter.addAll(alDepoVehicles);
                    depoVehiclesAdapter.notifyDataSetChanged();
                    isDataFound();
                } else {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), "" + depoVehiclesResponse.getMessage());
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object result) {
            hideProgressDialog();
            // Only failure results of the expected response type produce an alert; any other
            // result just closes the dialog.
            if (result instanceof DepoVehiclesResponse) {
                DepoVehiclesResponse depoVehiclesResponse = (DepoVehiclesResponse) result;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + depoVehiclesResponse.getMessage());
            }
        }
    };
}
