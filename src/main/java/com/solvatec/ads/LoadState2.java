package com.solvatec.ads;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * The SmartRefreshLayout states the screens compare with refreshLayout.getState(). Each constant
 * is SmartRefresh's own RefreshState, so == against getState() holds.
 */
public final class LoadState2 {
    public static final RefreshState None = RefreshState.None;
    public static final RefreshState Loading = RefreshState.Loading;
    public static final RefreshState Refreshing = RefreshState.Refreshing;

    private LoadState2() {
    }
}
