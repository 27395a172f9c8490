package com.solvatec.ads;

/**
 * Marks the Dagger-style factories that build a presenter from its model and API client.
 */
public interface PresenterFactory {
}
