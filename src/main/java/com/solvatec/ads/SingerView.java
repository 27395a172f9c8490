package com.solvatec.ads;

import java.util.List;

/**
 * View of SingerPresenter: a page of singers from the backend, or a page of an artist search.
 */
public interface SingerView extends AdBase {
    void onDataLoaded(List<SongInfo> singers);

    /** Null when the request failed. */
    void onPageLoaded(ArtistPageResult page);
}
