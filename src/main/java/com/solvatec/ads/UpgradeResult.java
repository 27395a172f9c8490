package com.solvatec.ads;

/**
 * What came back from the update flow.
 */
public class UpgradeResult {
    public final boolean accepted;

    public UpgradeResult(boolean accepted) {
        this.accepted = accepted;
    }
}
