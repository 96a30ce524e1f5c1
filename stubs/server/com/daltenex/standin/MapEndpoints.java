package com.daltenex.standin;

/**
 * The stand-in server's endpoints for the map jobs.
 */
class MapEndpoints {

    static void register(StandInServer server) {
    }
}
