/*
 * Sends the feedback text and contact through the repository's getAuthToken call and runs the
 * reply through the shared flow and response transformers. The view is told of success on each
 * value that comes through.
 */
package com.solvatec.ads;

/**
 * Presenter of the feedback screen: sends the feedback to the app's backend.
 */
public class FeedbackPresenter extends WeakViewPresenter<FeedbackView, MusicRepository> {
    public FeedbackPresenter(MusicRepository model, MusicApi2 loader) {
        super(model, loader);
    }

    public void submitFeedback(String content, String contact) {
        model.getAuthToken(content, contact)
                .compose(ResponseFlows.flowTransformer())
                .compose(ResponseFlows.responseTransformer())
                .compose(view.bindUntilDestroy())
                .subscribe(new CallbackObserver<String>(view, true) {
                    @Override
                    public void onNext(String data) {
                        // The base observer handles the value first, and only then is the view
                        // told of success.
                        super.onNext(data);
                        view.success();
                    }
                });
    }
}
