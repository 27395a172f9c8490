/*
 * Requests pay information for a plan through the repository's browse call and hands the result to
 * the view. The request carries locale details and the stored country and language settings. The
 * request is bound to the view's lifecycle, and the view gets null on error or the parsed Playlist
 * on success.
 */
package com.solvatec.ads;

public class PayPresenter extends WeakViewPresenter<LazyFragmentListener, MusicRepository> {
    public PayPresenter(MusicRepository playlistRepository, MusicApi2 playlistApi) {
        super(playlistRepository, playlistApi);
    }

    public void fetchPayInfo(String payType, String product){
        // Country and language prefs fall back to the Endpoints defaults when nothing is stored.
        loader.browseMusicPage(payType, product, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.COUNTRY_KEY, Endpoints.COUNTRY_DEFAULT), PrefsUtils.getString(BaseApplication.getInstance(), Endpoints.LANGUAGE_KEY, Endpoints.LANGUAGE_DEFAULT))
                .compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Playlist>(view, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view always gets a callback, even on failure, so it can leave its
                        // loading state with a null result.
                        PayPresenter.this.view.onPayInfoResult(null);
                    }

                    @Override
                    public void onNext(Playlist data) {
                        super.onNext(data);
                        PayPresenter.this.view.onPayInfoResult(data);
                    }
                });
    }
}
