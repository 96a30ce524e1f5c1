package com.daltenex.standin;

/**
 * The stand-in server's endpoints for the signin jobs.
 */
class SignInEndpoints {

    static void register(StandInServer server) {
    }
}
