/*
 * Contract for producing a typed Schema2 for any given class.
 */
package com.solvatec.ads;

public interface SchemaFactory {
    <T> Schema2<T> createSchema(Class<T> type);
}
