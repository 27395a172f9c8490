package com.solvatec.ads;

/**
 * Reward listener slot of the ads SDK; it declares no callbacks.
 */
public interface RewardListener {
}
