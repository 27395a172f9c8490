package com.solvatec.ads;

/**
 * Banner listener slot of the ads SDK; it declares no callbacks.
 */
public interface BannerListener {
}
