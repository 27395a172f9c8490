package com.solvatec.ads;

/**
 * The player UI that FloatPlayerView builds once the YouTube player is ready and hands to its
 * subclass through attachSurface.
 */
public interface PlayerSurface {
}
