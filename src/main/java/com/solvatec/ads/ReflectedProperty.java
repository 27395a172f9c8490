package com.solvatec.ads;

import kotlin.reflect.KProperty1;

/**
 * Kotlin's property accessors under the names MutablePropertyRef returns.
 */
public interface ReflectedProperty {
    /** KProperty1.Getter: the getter of a property read through one receiver. */
    interface Accessor extends KProperty1.Getter {
    }
}
