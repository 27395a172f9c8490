package com.solvatec.ads;

import android.adservices.topics.TopicsManager;
import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Turns off the API-level lint checks for TopicsManager. Nothing in this class checks the platform
 * version itself.
 */
@SuppressLint({"NewApi", "ClassVerificationFailure"})
public final class TopicsManagerWrapper extends TopicsManagerBase {
    /**
     * Wraps the {@link TopicsManager} obtained from the given context.
     *
     * @param context The Context to be used to access the TopicsManager
     */
    public TopicsManagerWrapper(Context context) {
        super(requireTopicsManager(context));
    }

    private static TopicsManager requireTopicsManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null service fails the check below with a null-check error rather than reaching the
        // base class.
        Object systemService = context.getSystemService(TopicsManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…opicsManager::class.java)");
        return (TopicsManager) systemService;
    }
}
