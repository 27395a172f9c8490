/*
 * Declares a deprecated hook through which a module registers components with Glide and a
 * registry.
 */
package com.solvatec.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

@Deprecated
public interface GlideModuleCompat {
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry);
}
