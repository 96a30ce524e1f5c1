package com.daltenex.locationtrackerclient.api.Response;

/**
 * Holds the movement summary entry that onSummaryClickListener hands on: a city and a time.
 */
public class MovementReportResponse {

    public static class SummaryData {
        private String city;
        private String time;

        public String getCity() {
            return city;
        }

        public String getTime() {
            return time;
        }
    }
}
