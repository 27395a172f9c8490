/*
 * Builds a hash set of the names at indexes 0 to getElementCount() - 1 of a descriptor; duplicate
 * names collapse to one entry and their order is not kept.
 */
package com.solvatec.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects the element names of a descriptor.
 */
public final class ElementNames {
    private ElementNames() {
    }

    public static Set<String> collect(ElementDescriptor descriptor) {
        Set<String> names = new HashSet<>(descriptor.getElementCount());
        for (int i = 0; i < descriptor.getElementCount(); i++) {
            names.add(descriptor.nameAt(i));
        }
        return names;
    }
}
