/*
 * Returns the set ElementNames.collect builds from a descriptor, after a null check.
 */
package com.solvatec.ads;

import java.util.Set;

public final class CollectionExtensionsKt {
    public static final Set<String> toSet(ElementDescriptor toSet) {
        Intrinsics.checkNotNullParameter(toSet, "<this>");
        return ElementNames.collect(toSet);
    }
}
