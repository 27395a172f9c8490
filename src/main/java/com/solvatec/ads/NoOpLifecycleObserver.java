/*
 * Lifecycle listener whose start, stop and destroy callbacks do nothing.
 */
package com.solvatec.ads;

public class NoOpLifecycleObserver implements LifecycleEvents {

    @Override
    public void onStart() {
    }


    @Override
    public void onStop() {
    }


    @Override
    public void onDestroy() {
    }

}
