package com.solvatec.ads;

import java.util.List;

/**
 * View of LeaderPresenter: one page of song categories.
 */
public interface LeaderView extends AdBase {
    void showLeaders(List<SongCategory> categories);
}
