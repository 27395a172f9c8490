/*
 * Three commands for starting or stopping sharing; all() returns a new array in declaration order
 * on every call.
 */
package com.solvatec.ads;

public enum SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;

    private SharingCommand() {
    }

    public static final SharingCommand[] all() {
        return new SharingCommand[]{START, STOP, STOP_AND_RESET_REPLAY_CACHE};
    }
}
