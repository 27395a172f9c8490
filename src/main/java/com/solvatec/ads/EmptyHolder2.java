/*
 * Declares an empty final class with no fields or methods.
 */
package com.solvatec.ads;

public final class EmptyHolder2 {
}
