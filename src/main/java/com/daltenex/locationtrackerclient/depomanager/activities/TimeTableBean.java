package com.daltenex.locationtrackerclient.depomanager.activities;

/**
 * One timetable entry: its name, the stations (waypoint ids, comma separated), the bus number, the
 * date and the start time.
 */
public class TimeTableBean {

    String name;
    String stations;
    String busNumber;
    String date;
    String time;

    public TimeTableBean(String name, String stations, String busNumber, String date, String time) {
        this.name = name;
        this.stations = stations;
        this.busNumber = busNumber;
        this.date = date;
        this.time = time;
    }
}
