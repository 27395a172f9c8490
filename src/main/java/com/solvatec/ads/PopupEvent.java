package com.solvatec.ads;

/**
 * Lifecycle steps of a popup that Rx streams can be bound to end at.
 */
public enum PopupEvent {
    CREATE_VIEW,
    DESTROY_VIEW
}
