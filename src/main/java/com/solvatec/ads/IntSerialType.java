package com.solvatec.ads;

/**
 * View of SingerPresenter2, the artist page.
 */
public interface IntSerialType extends AdBase {
    void onDataLoaded(SingerDetail singerDetail);
}
