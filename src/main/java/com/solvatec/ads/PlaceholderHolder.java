/*
 * Empty final class with no members or behaviour.
 */
package com.solvatec.ads;

public final class PlaceholderHolder {
}
