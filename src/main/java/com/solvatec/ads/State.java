package com.solvatec.ads;

/**
 * The state of a coordinated request.
 */
public enum State {
    RUNNING,
    PAUSED,
    CLEARED,
    SUCCESS,
    FAILED
}
