package com.solvatec.ads;

import kotlin.reflect.KMutableProperty1;

/**
 * Kotlin's KMutableProperty1.Setter under the name MutablePropertyRef returns: the setter of a
 * property read through one receiver.
 */
public interface PropertySetter extends KMutableProperty1.Setter {
}
