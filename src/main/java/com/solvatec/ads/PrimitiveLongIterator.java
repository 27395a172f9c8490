package com.solvatec.ads;

/**
 * Kotlin's marker for read-only collection types (kotlin.jvm.internal.markers.KMappedMarker).
 */
public interface PrimitiveLongIterator extends kotlin.jvm.internal.markers.KMappedMarker {
}
