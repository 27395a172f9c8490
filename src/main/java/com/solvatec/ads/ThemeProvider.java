/*
 * Reads or empties the ExoPlayer download cache held by PlayerCache and shows the resulting byte
 * count as a formatted size. Both methods build a one-item Observable, compose it with
 * ResponseFlows.flowTransformer and with view.bindUntilDestroy so that the subscription ends with
 * the view, then format the Long with Formatter.formatFileSize.
 */
package com.solvatec.ads;

import android.text.format.Formatter;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.util.ArrayList;

/**
 * Presenter of the settings tab and screen: the size of the player's stream cache
 * (PlayerCache), and clearing it.
 */
public class ThemeProvider extends WeakViewPresenter<AboutView, MusicRepository> {
    public ThemeProvider(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }

    /**
     * Shows the cache size.
     */
    public void updatePlayerState() {
        Observables.<Long>create(emitter -> {
            // getCacheSpace is the total number of bytes the cache holds at this moment.
            emitter.onNext(PlayerCache.getDownloadCache(BaseApplication.getInstance()).getCacheSpace());
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Long>(view) {
                    @Override
                    public void onNext(Long size) {
                        // super.onNext runs CallbackObserver's own handling before the text is
                        // set.
                        super.onNext(size);
                        // formatFileSize gives a locale-aware string; for example, 1,500,000 bytes
                        // shows as 1.5 MB on Android 8 and later, which use units of 1000.
                        view.setMessageText(Formatter.formatFileSize(view.getContext(), size));
                    }
                });
    }

    /**
     * Clears the cache, then shows what is left of it.
     */
    public void share() {
        Observables.<Long>create(emitter -> {
            Cache cache = PlayerCache.getDownloadCache(BaseApplication.getInstance());
            // The keys are copied into a new list first, so that removing resources does not
            // change the set being walked.
            for (String key : new ArrayList<>(cache.getKeys())) {
                cache.removeResource(key);
            }
            // The size is measured after every removal, so it shows whatever the cache still
            // holds.
            emitter.onNext(cache.getCacheSpace());
            emitter.onComplete();
        }).compose(ResponseFlows.flowTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<Long>(view, true) {
                    @Override
                    public void onNext(Long size) {
                        super.onNext(size);
                        view.setMessageText(Formatter.formatFileSize(view.getContext(), size));
                    }
                });
    }
}
