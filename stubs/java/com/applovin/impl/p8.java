// Stand-in for the AppLovin MAX SDK (not served by any registry): only the members this app calls.
// p8 is the SDK's obfuscated copy of ExoPlayer's Extractor; the app only names the type.
package com.applovin.impl;

public interface p8 {
}
