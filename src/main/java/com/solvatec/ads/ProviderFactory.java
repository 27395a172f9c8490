/*
 * Builds a non-null Provider from a non-null context and ad-unit config.
 */
package com.solvatec.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ProviderFactory {

    @NonNull
    Provider create(
            @NonNull Context context,
            @NonNull Provider.Config adUnit
    );
}
