package com.solvatec.ads;

public class PayPresenter extends WeakViewPresenter<LazyFragmentListener, MusicRepository> {
    public PayPresenter(MusicRepository playlistRepository, MusicApi2 playlistApi) {
        super(playlistRepository, playlistApi);
    }

    /**
     * Language, country and the stored request parameters are sent with every request. If a
     * parameter has not been saved, its default constant is used.
     */
    public void fetchPayInfo(String payType, String product){
        SongApi.requestPayInfo(payType, product, BaseApplication.getInstance().getLanguage(), BaseApplication.getInstance().getCountryCode(), PrefsUtils.getString(BaseApplication.getInstance(), PrefConstants.KEY_REQUEST_PARAM, PrefConstants.DEFAULT_REQUEST_PARAM), PrefsUtils.getString(BaseApplication.getInstance(), PrefConstants.KEY_REQUEST_EXTRA, PrefConstants.DEFAULT_REQUEST_EXTRA))
                .compose(ResponseFlows.flowTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new CallbackObserver<Playlist>(view, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the view still gets onPayInfoResult, but with null, so it must
                        // treat null as "no pay info".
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
