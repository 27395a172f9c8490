package com.solvatec.ads;

/**
 * An ad whose load succeeded; callers only pass it on.
 */
public class LoadedAd {
}
