package com.solvatec.ads;

/**
 * The schema of a message type (protobuf's package-private Schema); callers only pass it on.
 */
public interface Schema2<T> {
}
