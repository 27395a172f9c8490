/*
 * Declares the abstract lookup contract that subclasses fill in: a contextual serializer for a
 * class and its type-argument serializers, a deserializer chosen by a serialized class name, a
 * serializer chosen by a value, and registration into a collector. The static helper fills in the
 * omitted argument before it delegates to the abstract getContextual.
 */
package com.solvatec.ads;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.modules.SerializersModuleCollector;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Looks up serializers for classes, contextually or by serialized name or value.
 */
public abstract class ContextualModule {

    // Fills in the empty default list when bit 2 of the mask is set
    public static KSerializer getContextual$default(ContextualModule module, Keyed kClass, List typeArgumentsSerializers, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getContextual");
        }
        // Mask value 2 marks the list as omitted, so mask 2 passes an empty list and mask 0
        // forwards typeArgumentsSerializers unchanged; a non-null handler always ends in the
        // exception instead.
        return module.getContextual(kClass, (mask & 2) != 0 ? Collections.emptyList() : typeArgumentsSerializers);
    }

    public ContextualModule() {}

    /**
     * Delegates to the no-argument constructor and ignores the marker.
     */
    public ContextualModule(DefaultConstructorMarker marker) {
        this();
    }

    public abstract <T> KSerializer<T> getContextual(Keyed<T> kClass, List<? extends KSerializer<?>> typeArgumentsSerializers);

    public abstract <T> DeserializationStrategy<? extends T> getContextualByName(Keyed<? super T> baseClass, String serializedClassName);

    public abstract void registerSerializers(SerializersModuleCollector collector);

    public abstract <T> SerializationStrategy<T> getDefault(Keyed<? super T> baseClass, T value);

}
