package com.solvatec.ads;

/**
 * FlycoTabLayout's OnTabSelectListener under the name the tab screens use.
 */
public interface OnTabSelectListener extends com.flyco.tablayout.listener.OnTabSelectListener {
}
