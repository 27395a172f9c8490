package com.solvatec.ads;

import java.util.List;

/**
 * Presenter of the category leaderboard: one page of song categories from the app's backend.
 */
public class LeaderPresenter extends WeakViewPresenter<LeaderView, MusicRepository> {
    public LeaderPresenter(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }

    /**
     * On an error the view gets null, so the refresh or load-more ends.
     */
    public void loadPage(int page) {
        model.getRecommendList(page)
                .compose(ResponseFlows.flowTransformer())
                .compose(ResponseFlows.responseTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<List<SongCategory>>(view) {
                    @Override
                    public void onNext(List<SongCategory> categories) {
                        super.onNext(categories);
                        view.showLeaders(categories);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLeaders(null);
                    }
                });
    }
}
