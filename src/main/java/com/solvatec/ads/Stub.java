/*
 * Final class with no fields, methods or declared constructor.
 */
package com.solvatec.ads;

public final class Stub {
}
