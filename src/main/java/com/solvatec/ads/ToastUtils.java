package com.solvatec.ads;

import android.widget.Toast;

/**
 * Short toasts shown through the application context.
 */
public class ToastUtils {
    public static void show(String message) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        show(message);
    }
}
