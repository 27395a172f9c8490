package com.solvatec.ads;

import java.util.List;

/**
 * Presenter of the singer lists: a page of singers from the app's backend, or a page of a
 * YouTube Music artist search. On an error the view gets null, so the refresh or load-more ends.
 */
public class SingerPresenter extends WeakViewPresenter<SingerView, MusicRepository> {
    public SingerPresenter(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }

    public void loadSongs(int page) {
        model.getCategoryItems(page)
                .compose(ResponseFlows.flowTransformer())
                .compose(ResponseFlows.responseTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<SongInfo>>(view) {
                    @Override
                    public void onNext(List<SongInfo> singers) {
                        super.onNext(singers);
                        view.onDataLoaded(singers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onDataLoaded(null);
                    }
                });
    }

    /**
     * Searches keyword with the search params of the artist section; pageToken continues a
     * previous page.
     */
    public void loadSingerPage(String params, String visitorData, String keyword, String pageToken, boolean showLoading) {
        loader.searchMusicWithVisitor(keyword, params, visitorData, pageToken, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT))
                .compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<ArtistPageResult>(view, showLoading) {
                    @Override
                    public void onNext(ArtistPageResult page) {
                        super.onNext(page);
                        view.onPageLoaded(page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onPageLoaded(null);
                    }
                });
    }
}
