package com.solvatec.ads;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

/**
 * SmartRefresh's RefreshFooter under the name the footers implement.
 */
public interface MeasureListener extends RefreshFooter {
}
