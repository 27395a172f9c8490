package com.solvatec.ads;

/**
 * Lifecycle steps of a service, sent by LifecycleService so Rx work can be bound to end at one.
 */
public enum ServiceEvent {
    CREATE,
    START,
    DESTROY
}
