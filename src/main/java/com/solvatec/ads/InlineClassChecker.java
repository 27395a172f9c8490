/*
 * The set of four unsigned serializer descriptors is built once when the class loads. A descriptor
 * counts only if it is marked inline and is also in that set, so other inline types give false.
 */
package com.solvatec.ads;

import java.util.Set;

/**
 * Checks whether a descriptor is one of the inline unsigned number types.
 */

public final class InlineClassChecker {
    public static final Set<TypeDescriptor> INLINE_CLASSES;
    static {
        INLINE_CLASSES = SetFactory.setOf(new TypeDescriptor[] {
                ArrayDescriptorFactory.uintSerializer(UInt.Companion).getDescriptor(),
                ArrayDescriptorFactory.ulongSerializer(ULongValue.Companion).getDescriptor(),
                ArrayDescriptorFactory.ubyteSerializer(ByteBox.Companion).getDescriptor(),
                ArrayDescriptorFactory.ushortSerializer(UShortValue.Companion).getDescriptor()
        });
    }

    public static final boolean isInlineClass(TypeDescriptor range) {
        // A null descriptor fails here, before any lookup.
        Intrinsics.checkNotNullParameter(range, "<this>");
        if (range.isInline()) {
            return InlineClassChecker.INLINE_CLASSES.contains(range);
        }
        return false;
    }
}
