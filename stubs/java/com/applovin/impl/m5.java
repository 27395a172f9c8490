// Stand-in for the AppLovin MAX SDK (not served by any registry): only the members this app calls.
// m5 is an obfuscated SDK type; the app only names it.
package com.applovin.impl;

public final class m5 {
}
