package com.daltenex.standin;

/**
 * The stand-in server's endpoints for the report jobs.
 */
class ReportEndpoints {

    static void register(StandInServer server) {
    }
}
