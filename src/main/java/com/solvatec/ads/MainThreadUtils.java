/*
 * Posts runnables to the main looper through a fresh Handler on each call; a zero delay still
 * queues the runnable rather than running it inline.
 */
package com.solvatec.ads;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {

    public static void runOnMainThread(Runnable r) {
        runDelayed(r, 0);
    }

    public static void runDelayed(Runnable r, long delayTime) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayTime);
    }
}
