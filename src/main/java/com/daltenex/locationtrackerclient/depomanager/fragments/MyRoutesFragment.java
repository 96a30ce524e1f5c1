/*
 * Lists the routes for the logged-in user's depot waypoint and opens the trip-adding screen when a
 * route is tapped. Views are bound in onCreateView. The adapter, the layout manager and the
 * request are set up in onActivityCreated, once the activity exists. The response callback refills
 * the list, refreshes the adapter and shows the empty-state layout when no routes came back. A
 * progress dialog covers the request and is hidden on both the success and the failure path; a
 * failure, or a reply without data, is shown as an alert carrying the server message.
 */
package com.daltenex.locationtrackerclient.depomanager.fragments;

import android.content.Intent;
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
import com.daltenex.locationtrackerclient.api.Response.deporoutes.DepoRoutes;
import com.daltenex.locationtrackerclient.api.Response.deporoutes.DepoRoutesResponse;
import com.daltenex.locationtrackerclient.api.ResponseCallback;
import com.daltenex.locationtrackerclient.base.BaseFragment;
import com.daltenex.locationtrackerclient.common.Constants;
import com.daltenex.locationtrackerclient.common.Preferences;
import com.daltenex.locationtrackerclient.common.Utils;
import com.daltenex.locationtrackerclient.depomanager.activities.AddTripActivity;
import com.daltenex.locationtrackerclient.depomanager.adapters.DepoRoutesAdapter;
import com.daltenex.locationtrackerclient.depomanager.listener.ItemClickListener;

import java.util.ArrayList;

public class MyRoutesFragment extends BaseFragment {

    /**
     * Holds the binding created in onCreateView; onDestroyView releases it, which sets the bound
     * view fields to null.
     */
    Unbinder unbind;
    @BindView(R.id.rv_routes)
    RecyclerView rvRoutes;

    @BindView(R.id.llNorecords)
    LinearLayout llNoRecords;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private DepoRoutesAdapter depoRoutesAdapter;
    /**
     * Tap positions index into this list, so it must stay in the same order as the rows the
     * adapter displays.
     */
    private ArrayList<DepoRoutes> alDepoRoutes = new ArrayList<DepoRoutes>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_depo_routs, container, false);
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
        depoRoutesAdapter = new DepoRoutesAdapter(getActivity(), new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped route object itself travels as an intent extra, so DepoRoutes has to
                // be Parcelable or Serializable for this putExtra to compile.
                startActivity(new Intent(getActivity(), AddTripActivity.class)
                        .putExtra(Constants.OtherConstant.DEPO_ROUTE, alDepoRoutes.get(position)));
            }
        });
        depoRoutesAdapter.setDataList(alDepoRoutes);
        rvRoutes.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRoutes.setAdapter(depoRoutesAdapter);
        // The request is sent only when a network is available. Without one, no dialog appears and
        // the list stays empty, and the empty-state layout is not shown either, because only the
        // callback calls isDataFound.
        if (Utils.isNetworkAvailable(getActivity(), true, true)) {
            ShowProgressDialog(getActivity(), getString(R.string.please_wait));
            // The depot is identified by the waypoint id stored in the user profile; the reply
            // arrives in callBack below.
            new APIRequest().getDepoRoutes(Preferences.getUserProfile().getWaypoint_id(), callBack);
        }
    }

    /**
     * Swaps the list for the empty-state layout when no routes are held. When routes are present,
     * visibility is left untouched.
     */
    private void isDataFound() {
        if (alDepoRoutes.isEmpty()) {
            llNoRecords.setVisibility(View.VISIBLE);
            rvRoutes.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; after this, rvRoutes, llNoRecords and toolbar are null.
        unbind.unbind();
    }

    ResponseCallback callBack = new ResponseCallback() {
        @Override
        public void ResponseSuccessCallBack(Object result) {
            hideProgressDialog();
            // A result of any other type is ignored; only the dialog is hidden.
            if (result instanceof DepoRoutesResponse) {
                DepoRoutesResponse depoRoutesResponse = (DepoRoutesResponse) result;
                // A reply without a data block leaves the current list untouched and only shows
                // the server's message.
                if (depoRoutesResponse.getData() != null) {
                    // The fragment's list is refilled first, and the adapter is then rebuilt from
                    // it. This way both hold the same routes in the same order before any tap
                    // index is used.
                    alDepoRoutes.clear();
                    alDepoRoutes.addAll(depoRoutesResponse.getData().getDepoRoutes());
                    depoRoutesAdapter.clear();
                    depoRoutesAdapter.addAll(alDepoRoutes);
                    depoRoutesAdapter.notifyDataSetChanged();
                    isDataFound();
                } else {
                    Utils.showAlert(getActivity(), getString(R.string.app_name), "" + depoRoutesResponse.getMessage());
                }
            }
        }

        @Override
        public void ResponseFailCallBack(Object result) {
            hideProgressDialog();
            // On failure, the message is shown only when the result is a DepoRoutesResponse; other
            // failure results just close the dialog.
            if (result instanceof DepoRoutesResponse) {
                DepoRoutesResponse depoRoutesResponse = (DepoRoutesResponse) result;
                Utils.showAlert(getActivity(), getString(R.string.app_name), "" + depoRoutesResponse.getMessage());
            }
        }
    };
}
