/*
 * Wraps a platform ActivityOptions built from enter and exit animation resources in a compat
 * object whose toBundle returns that options object's bundle. makeCustomAnimation is the only
 * public factory: it calls ActivityOptionsApi16, then wraps the result in
 * ActivityOptionsApi16Impl. The scale-up helpers return raw ActivityOptions without wrapping.
 */
package com.solvatec.ads;

import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class ActivityOptionsCompat {

    @RequiresApi(16)
    public static class ActivityOptionsApi16Impl extends ActivityOptionsCompat {
        public final ActivityOptions activityOptions;

        public ActivityOptionsApi16Impl(ActivityOptions activityOptions) {
            this.activityOptions = activityOptions;
        }

        @Override
        public Bundle toBundle() {
            Bundle result = this.activityOptions.toBundle();
            return result;
        }
    }

    @RequiresApi(16)
    public static class ActivityOptionsApi16 {
        public static ActivityOptions makeThumbnailScaleUpAnimation(View source, Bitmap thumbnail, int startX, int startY) {
            ActivityOptions result = ActivityOptions.makeThumbnailScaleUpAnimation(source, thumbnail, startX, startY);
            return result;
        }

        public static ActivityOptions makeCustomAnimation(Context context, int enterResId, int exitResId) {
            ActivityOptions result = ActivityOptions.makeCustomAnimation(context, enterResId, exitResId);
            return result;
        }

        public static ActivityOptions makeScaleUpAnimation(View source, int startX, int startY, int width, int height) {
            ActivityOptions result = ActivityOptions.makeScaleUpAnimation(source, startX, startY, width, height);
            return result;
        }
    }

    @NonNull
    public static ActivityOptionsCompat makeCustomAnimation(@NonNull Context context, int enterResId, int exitResId) {
        ActivityOptionsCompat result = new ActivityOptionsApi16Impl(ActivityOptionsApi16.makeCustomAnimation(context, enterResId, exitResId));
        return result;
    }

    // Only the platform-backed subclass provides a bundle.
    @Nullable
    public Bundle toBundle() {
        throw null;
    }
}
