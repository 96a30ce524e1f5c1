package com.daltenex.standin;

/**
 * The stand-in server's endpoints for the home jobs.
 */
class HomeEndpoints {

    static void register(StandInServer server) {
    }
}
