/*
 * Requests one artist's page from the YouTube Music browse call and hands the parsed SingerDetail
 * to the view.
 */
package com.solvatec.ads;

/**
 * Presenter of the artist page: the artist's sections from YouTube Music.
 */
public class SingerPresenter2 extends WeakViewPresenter<IntSerialType, MusicRepository> {
    public SingerPresenter2(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }

    public void loadSinger(SongInfo singer) {
        // Browses by the singer's id, using the app's language and country code plus the saved
        // country and language settings or their defaults. The true turns on the observer's
        // loading display, and since onError is not overridden, a failure never reaches
        // onDataLoaded.
        loader.browseMusic(singer.getSingerId(), null, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT))
                .compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<SingerDetail>(view, true) {
                    @Override
                    public void onNext(SingerDetail singerDetail) {
                        super.onNext(singerDetail);
                        view.onDataLoaded(singerDetail);
                    }
                });
    }
}
