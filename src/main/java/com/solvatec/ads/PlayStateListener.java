/*
 * Callback contract for being told when playback starts or pauses.
 */
package com.solvatec.ads;

public interface  PlayStateListener{
    void onPlay();
    void onPause();
}
