// Stand-in for the AppLovin MAX SDK (not served by any registry): only the members this app calls.
// t8 is the SDK's obfuscated copy of ExoPlayer's ExtractorsFactory: a() makes the extractors.
package com.applovin.impl;

import android.net.Uri;

import java.util.Map;

public interface t8 {
    p8[] a();

    p8[] a(Uri uri, Map map);
}
