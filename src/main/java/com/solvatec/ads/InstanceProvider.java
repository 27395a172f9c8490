package com.solvatec.ads;

/**
 * javax.inject.Provider under the name the app's factories implement.
 */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
