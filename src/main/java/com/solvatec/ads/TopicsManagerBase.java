package com.solvatec.ads;

import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;

/**
 * Holds the platform TopicsManager that a subclass (TopicsManagerWrapper) takes from its context.
 */
@SuppressLint({"NewApi", "ClassVerificationFailure"})
public class TopicsManagerBase {
    public final TopicsManager topicsManager;

    public TopicsManagerBase(TopicsManager topicsManager) {
        Intrinsics.checkNotNullParameter(topicsManager, "topicsManager");
        this.topicsManager = topicsManager;
    }
}
