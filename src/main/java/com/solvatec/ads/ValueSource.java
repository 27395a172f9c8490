/*
 * Combines ValueSupplier and Completable into one type without adding members.
 */
package com.solvatec.ads;

public interface ValueSource<T> extends ValueSupplier<T>, Completable {
}
