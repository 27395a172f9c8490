package com.solvatec.ads;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks for runtime permissions and reports one answer: true when every permission asked for is
 * granted. Permissions already held answer at once, without a prompt.
 */
public class PermissionRequester {

    /** Receives the answer; it may throw, and what it throws is rethrown unchecked. */
    public interface Result {
        void accept(Boolean granted) throws Throwable;
    }

    public final ComponentActivity activity;
    public String[] permissions = new String[0];

    public PermissionRequester(ComponentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequester request(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequester requestPermissions(String... permissions) {
        return request(permissions);
    }

    public void onResult(Result result) {
        subscribe(result);
    }

    public void subscribe(Result result) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            deliver(result, true);
            return;
        }
        // Registered under a key of its own and dropped after the one answer it waits for.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("permissions-" + UUID.randomUUID(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> answers) -> {
                    launcher.get().unregister();
                    boolean all = !answers.isEmpty();
                    for (Boolean answer : answers.values()) {
                        all &= Boolean.TRUE.equals(answer);
                    }
                    deliver(result, all);
                }));
        launcher.get().launch(permissions);
    }

    public static void deliver(Result result, boolean granted) {
        try {
            result.accept(granted);
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
