package com.solvatec.ads;

import com.scwang.smart.refresh.layout.api.RefreshComponent;

/**
 * SmartRefresh's RefreshComponent (a header or footer) under the name AnimationBuilder takes it by.
 */
public interface AnimationTarget extends RefreshComponent {
}
