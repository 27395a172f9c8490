// Stand-in for the AppLovin MAX SDK (not served by any registry): only the members this app calls.
// qf is one of the SDK's obfuscated ExoPlayer extractors; oo00o00o() is its factory's create call.
package com.applovin.impl;

public final class qf implements p8 {
    public static p8[] oo00o00o() {
        return new p8[]{new qf()};
    }
}
