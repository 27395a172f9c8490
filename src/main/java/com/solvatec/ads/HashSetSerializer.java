/*
 * Descriptor for a collection of elementDesc items whose serial name is
 * kotlin.collections.HashSet.
 */
package com.solvatec.ads;

public final class HashSetSerializer extends ListDescriptorBase {
    public HashSetSerializer(TypeDescriptor elementDesc) {
        super(elementDesc, null);
    }

    @Override
    public String getSerialName() {
        return "kotlin.collections.HashSet";
    }
}
