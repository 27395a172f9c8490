package com.solvatec.ads;

/**
 * A read-only delegated property (Kotlin's ReadOnlyProperty) over the app's property type.
 */
public interface PropertyAccessor<T, V> {
    V getValue(T thisRef, PropertyDescriptor<?> property);
}
