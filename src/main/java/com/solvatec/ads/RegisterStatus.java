/*
 * Four named status values with no fields or behavior attached to them.
 */
package com.solvatec.ads;

public enum RegisterStatus {

    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED
}
