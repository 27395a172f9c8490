/*
 * Sets a view's transition visibility on API 23 and above. On API 28 it defers to the parent
 * implementation. On other levels it calls View.setTransitionVisibility directly.
 */
package com.solvatec.ads;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(23)
public class VisibilityApi23 extends ViewVisibilityImpl {
    public static boolean transitionVisibilitySupported = true;

    @Override
    @SuppressLint("NewApi")
    public void setTransitionVisibility(@NonNull View view, int visibility) {
        if (Build.VERSION.SDK_INT == 28) {
            super.setTransitionVisibility(view, visibility);
        } else {
            if (transitionVisibilitySupported) {
                try {
                    view.setTransitionVisibility(visibility);
                } catch (NoSuchMethodError error) {
                    // The flag is static, so after one NoSuchMethodError every later call on any
                    // instance becomes a no-op for the rest of the process.
                    transitionVisibilitySupported = false;
                }
            }
        }
    }
}
