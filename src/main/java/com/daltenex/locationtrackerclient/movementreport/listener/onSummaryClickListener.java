/*
 * Callback that receives a list of movement report summary entries when a summary is chosen.
 */
package com.daltenex.locationtrackerclient.movementreport.listener;

import com.daltenex.locationtrackerclient.api.Response.MovementReportResponse;

import java.util.ArrayList;

public interface onSummaryClickListener {

    void OnItemSummaryClick(ArrayList<MovementReportResponse.SummaryData> summaryData);
}
