package com.daltenex.locationtrackerclient.movementreport.model;

/**
 * Row model of MovementAdapter, filled from MovementData; values stay the server's strings.
 */
public class MovementBean extends MovementData {
}
