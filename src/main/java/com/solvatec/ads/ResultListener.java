/*
 * Single-method callback that delivers a string payload together with a success flag.
 */
package com.solvatec.ads;

public interface ResultListener {
    void onResult(String json, boolean success);
}
