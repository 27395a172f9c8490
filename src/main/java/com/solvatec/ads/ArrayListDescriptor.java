package com.solvatec.ads;

/** Descriptor for an arrayList with elements of the [elementDesc]. */
public final class ArrayListDescriptor extends f {

    public ArrayListDescriptor(h60 elementDesc) {
        super(elementDesc, null);
        // elementDesc is checked after super, because super must be the first call.
        o00oo00o00oo0.o0o0oo0o0ooooo0(elementDesc, "elementDesc");
    }

    /**
     * The same name is returned for every element descriptor.
     */
    @Override
    public String oo0o00oo0o() { return "kotlin.collections.ArrayList"; }
}
