package com.solvatec.ads;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * FlycoTabLayout's CustomTabEntity under the name the tab screens use.
 */
public interface ITabEntity extends CustomTabEntity {
}
