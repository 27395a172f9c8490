// Stand-in for the Meta Audience Network SDK (not served by any registry): only the members this app calls.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();

    interface LoadAdConfig {
    }

    interface LoadConfigBuilder {
    }
}
