/*
 * Presenter that gets its repository injected through a SearchComponent built on the application's
 * AppModule and preloads an open ad when its components initialise. When a download is removed, it
 * passes the click action to the repository's lyric request.
 */
package com.solvatec.solvatec.app;

import com.solvatec.ads.AdManager5;
import com.solvatec.ads.BaseApplication;
import com.solvatec.ads.CallbackObserver;
import com.solvatec.ads.DaggerSearchComponent;
import com.solvatec.ads.MusicDownloadService;
import com.solvatec.ads.MusicRepository;
import com.solvatec.ads.ResponseFlows;

public class SearchPresenter extends MusicDownloadService<MusicRepository> {

    @Override
    public void initDependencies() {
        // App.initCore must already have run, or getAppComponent returns null here.
        DaggerSearchComponent.builder().appComponent(((App)BaseApplication.getInstance()).getAppComponent()).build().inject(this);
    }

    @Override
    public void initComponents() {
        AdManager5.preloadOpenAd();
    }
    
    

    @Override
    public void onDownloadRemoved(String clickAction) {
        super.onDownloadRemoved(clickAction);

        // Runs after the base removal handling; the response goes only to the base observer and is
        // not used further here.
        repository.getSongLyricId(clickAction,2).compose(ResponseFlows.flowTransformer())
                .compose(ResponseFlows.responseTransformer()).subscribe(new CallbackObserver<String>(null) {
            @Override
            public void onNext(String response) {
                super.onNext(response);
            }
        });
    }

}
