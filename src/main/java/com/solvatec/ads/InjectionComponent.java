/*
 * Declares one members-injection method per popup and fragment type. The target's class picks the
 * overload, so each target calls inject with itself to have its injected fields, such as its
 * presenter, filled. Java overload resolution uses the static type passed, so a subclass of a
 * listed type resolves to its nearest listed supertype's method.
 */
package com.solvatec.ads;

import com.solvatec.solvatec.activity.fragment.SearchResultFragment;
import com.solvatec.solvatec.activity.fragment.YtSearchResultFragment;
import com.solvatec.solvatec.activity.fragment.YtmAllSearchResultFragment;
import com.solvatec.solvatec.activity.popup.AddToSonglistPopup;
import com.solvatec.solvatec.activity.popup.CreateSonglistPopup;
import com.solvatec.solvatec.activity.popup.EditPopup;

/**
 * Injects the presenters of the popups and fragments (AppComponent builds it).
 */
public interface InjectionComponent {
    void inject(AddToSonglistPopup addToSonglistPopup);

    void inject(MusicListFragment2 musicListFragment2);

    void inject(SongListFragment songListFragment);

    void inject(YtSearchResultFragment ytSearchResultFragment);

    void inject(SearchResultFragment searchResultFragment);

    void inject(YtmAllSearchResultFragment ytmAllSearchResultFragment);

    void inject(EditPopup editPopup);

    void inject(CreateSonglistPopup createSonglistPopup);

    void inject(MusicListFragment musicListFragment);

    void inject(FindFragment musicHomeFragment);

    void inject(MusicListFragment3 musicListFragment3);

    void inject(SonglistFragment songlistFragment);

    void inject(AboutFragment aboutFragment);

    void inject(SearchResultFragment2 searchResultFragment);
}
