package com.solvatec.ads;

/**
 * View of FeedbackPresenter: told when the feedback was sent.
 */
public interface FeedbackView extends AdBase {
    void success();
}
