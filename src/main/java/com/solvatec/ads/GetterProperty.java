/*
 * Kotlin property reference taking two receivers; get reads the value by calling its getter with
 * both arguments.
 */
package com.solvatec.ads;

import kotlin.jvm.internal.PropertyReference2;

public class GetterProperty extends PropertyReference2 {
    public GetterProperty(Named owner, String name, String signature) {
        // The last argument is 1 when owner is not Keyed and 0 when it is; owner must be a
        // ClassDeclarationContainer or the cast throws.
        super(((ClassDeclarationContainer) owner).getJavaClass(), name, signature, !(owner instanceof Keyed) ? 1 : 0);
    }

    public GetterProperty(Class owner, String name, String signature, int arity) {
        super(owner, name, signature, arity);
    }

    @Override
    public Object get(Object receiver, Object otherArgs) {
        return getGetter().call(receiver, otherArgs);
    }
}
