package com.solvatec.ads;

import android.content.Context;

/**
 * Provides the MusicApi2 that ServiceProviderFactory hands out, built on the given transport.
 */
public class ServiceModule {
    public MusicApi2 provideMusicApi(Context context, ApiTransport transport) {
        return new MusicApi2(transport);
    }
}
