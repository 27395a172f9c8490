/*
 * Empty final class with no members, so it holds no state or behaviour.
 */
package com.solvatec.ads;

public final class Placeholder {
}
