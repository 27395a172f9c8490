/*
 * Identifies a remote media controller by package name, uid and pid. A null package name throws
 * NullPointerException, and an empty one throws IllegalArgumentException. The work goes to a
 * delegate chosen by API level, and equality and hash code compare only the delegates.
 */
package com.solvatec.ads;

import android.media.session.MediaSessionManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Objects;

public final class PackageKey {
    public RemoteUserImpl delegate;

    @RequiresApi(28)
    public PackageKey(@NonNull MediaSessionManager.RemoteUserInfo userInfo) {
        // The package name is taken from the platform user info, so both constructors apply the
        // same null and empty checks.
        String packageName = RemoteUserImplApi28.packageNameOf(userInfo);
        Objects.requireNonNull(packageName,
                "package shouldn't be null");
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("packageName should be nonempty");
        }
        // Built from the platform object, so this constructor needs API 28 or higher.
        delegate = new RemoteUserImplApi28(userInfo);
    }

    public PackageKey(@NonNull String packageName, int uid, int pid) {
        Objects.requireNonNull(packageName, "package shouldn't be null");
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("packageName should be nonempty");
        }
        // On API 28 and up the API 28 delegate is used even when only plain values are given, so
        // keys from either constructor use the same delegate type.
        if (Build.VERSION.SDK_INT >= 28) {
            delegate = new RemoteUserImplApi28(packageName, uid, pid);
        } else {
            delegate = new RemoteUserImplBase(packageName, uid, pid);
        }
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageKey)) {
            return false;
        }
        PackageKey other = (PackageKey) obj;
        return delegate.equals(other.delegate);
    }
}
