/*
 * Adds to the read access of PropertyAccessor a setter that writes a value to a target for a given
 * property descriptor.
 */
package com.solvatec.ads;

public interface PropertyMutator<T, V> extends PropertyAccessor<T, V> {
    void setValue(T target, PropertyDescriptor<?> property, V value);
}
