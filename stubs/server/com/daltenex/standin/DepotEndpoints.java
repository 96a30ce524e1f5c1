package com.daltenex.standin;

/**
 * The stand-in server's endpoints for the depot jobs.
 */
class DepotEndpoints {

    static void register(StandInServer server) {
    }
}
