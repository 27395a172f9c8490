package com.solvatec.ads;

/**
 * A loaded native ad handed out by the ads SDK, known by the unit id it was loaded for.
 */
public interface AdResult {
    String getMediaId();
}
