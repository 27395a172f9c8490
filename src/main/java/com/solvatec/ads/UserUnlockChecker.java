/*
 * Reports whether the context's user is unlocked. UserManager.isUserUnlocked exists only from API
 * 24, so that call lives in a nested class reached only when SDK_INT is at least 24. Older devices
 * are treated as unlocked.
 */
package com.solvatec.ads;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class UserUnlockChecker {

    /**
     * Returns whether the user of the given context is unlocked; always true before API 24.
     */
    public static boolean isUnlocked(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return UserUnlockApi24.isUnlocked(context);
        } else {
            return true;
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    public static class UserUnlockApi24 {
        public static boolean isUnlocked(Context context) {
            return context.getSystemService(UserManager.class).isUserUnlocked();
        }
    }

}
