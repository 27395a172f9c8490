/*
 * Presenter that fetches song lists and play URLs and routes the results to its SongListCallback
 * view. Song lists by tag come from the model repository, while search and play-URL requests go
 * through the loader with the app's language and country plus the stored country and language
 * preferences. Every stream passes through ResponseFlows.flowTransformer, is bound to the view's
 * destroy event, and is subscribed with a CallbackObserver that receives the view. Inner observers
 * reach the view through the static accessors at the end.
 */
package com.solvatec.ads;

import android.text.TextUtils;

import com.library.musicplay.greendao.SongListEntity;

import java.util.ArrayList;
import java.util.List;

public class SongListPresenter extends WeakViewPresenter<SongListCallback, MusicRepository> {
    public SongListPresenter(MusicRepository musicRepository, MusicApi2 musicApiService) {
        super(musicRepository, musicApiService);
    }

    /**
     * Only this request also applies ResponseFlows.responseTransformer; the loaded list reaches
     * the view's onSongListLoaded after super.onNext.
     */
    public void loadSongList(int i) {
        ((MusicRepository) this.model).getSongListsByTag(i).compose(ResponseFlows.flowTransformer()).compose(ResponseFlows.responseTransformer()).compose(((SongListCallback) this.view).bindUntilDestroy()).subscribe(new CallbackObserver<List<SongListEntity>>(this.view) {
            @Override
            public void onNext(List<SongListEntity> list) {
                super.onNext(list);
                ((SongListCallback) SongListPresenter.getSongView(SongListPresenter.this)).onSongListLoaded(list);
            }
        });
    }

    public void searchSongs(String str, String str2, String str3, String str4) {
        // The last two arguments are the stored country and language preferences, falling back to
        // the Endpoints defaults when none is saved.
        this.loader.browseMusicAuthed(str, str2, str3, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT)).compose(ResponseFlows.flowTransformer()).compose(((SongListCallback) this.view).bindUntilDestroy()).subscribe(new CallbackObserver<BrowsePage>(this.view) {
            @Override
            public void onNext(BrowsePage browsePage) {
                super.onNext(browsePage);
                // Maps each browse item field by field into a new entity; an empty item list
                // delivers an empty list to the view.
                List<SongListEntity> arrayList = new ArrayList<>();
                for (AdInfo2 item : browsePage.getItems()) {
                    SongListEntity songListEntity = new SongListEntity();
                    songListEntity.setId(item.getTitle());
                    songListEntity.setName(item.getUrl());
                    songListEntity.setArtist(item.getSubtitle());
                    songListEntity.setArtistid(item.getAppName());
                    songListEntity.setArtistType(item.getImageUrl());
                    songListEntity.setType(item.getCategory());
                    // Every item except playlist-type ones is tagged with Endpoints.resFrom;
                    // playlist items keep the entity's default.
                    if (!TextUtils.equals(item.getCategory(), "YT_PAGE_TYPE_PLAYLIST")) {
                        songListEntity.setResFrom(Endpoints.resFrom);
                    }
                    songListEntity.setPic(item.getClickUrl());
                    arrayList.add(songListEntity);
                }
                ((SongListCallback) SongListPresenter.getSearchView(SongListPresenter.this)).onSongListFiltered(arrayList, null);
            }
        });
    }

    public void loadPlayUrl(String str, String str2, String str3, String str4, boolean z) {
        // The boolean is handed to the observer unchanged. The view's onError receives the
        // SearchResult on success and null on failure, so null there signals a failed request.
        this.loader.searchMusicRaw(str, str2, str3, str4, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT)).compose(ResponseFlows.flowTransformer()).compose(((SongListCallback) this.view).bindUntilDestroy()).subscribe(new CallbackObserver<SearchResult>(this.view, z) {
            @Override
            public void onNext(SearchResult searchResult) {
                super.onNext(searchResult);
                ((SongListCallback) SongListPresenter.getPlayUrlView(SongListPresenter.this)).onError(searchResult);
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                ((SongListCallback) SongListPresenter.getErrorView(SongListPresenter.this)).onError(null);
            }
        });
    }

    /**
     * Each of the four accessors returns the same view field.
     */
    public static AdBase getSongView(SongListPresenter songListPresenter) {
        return songListPresenter.view;
    }

    public static AdBase getSearchView(SongListPresenter songListPresenter) {
        return songListPresenter.view;
    }

    public static AdBase getPlayUrlView(SongListPresenter songListPresenter) {
        return songListPresenter.view;
    }

    public static AdBase getErrorView(SongListPresenter songListPresenter) {
        return songListPresenter.view;
    }
}
