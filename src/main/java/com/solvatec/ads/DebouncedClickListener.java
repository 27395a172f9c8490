/*
 * Lets one click through and ignores further clicks until the main looper runs a posted re-enable
 * task; the flag is static, so all listeners share it.
 */
package com.solvatec.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static boolean clickable = true;
    public static final Runnable enableRunnable = DebouncedClickListener::enableClick;

    @Override
    public final void onClick(View view) {
        if (clickable) {
            clickable = false;
            // On the main thread this posted task runs only after onSingleClick returns.
            handler.post(enableRunnable);
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);

    public static void enableClick() {
        clickable = true;
    }

}
