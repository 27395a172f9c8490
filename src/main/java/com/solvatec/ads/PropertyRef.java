/*
 * Kotlin property reference with one receiver whose constructors forward to PropertyReference1,
 * and get reads the value through the getter.
 */
package com.solvatec.ads;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1;

public class PropertyRef extends PropertyReference1 {
    public PropertyRef() {
    }

    public PropertyRef(Object receiver) {
        super(receiver);
    }

    public PropertyRef(Named owner, String field, String signature) {
        // The owner must be a ClassDeclarationContainer to supply the Java class; flags are 1 when
        // it is not Keyed and 0 when it is.
        super(CallableReference.NO_RECEIVER, ((ClassDeclarationContainer) owner).getJavaClass(), field, signature, !(owner instanceof Keyed) ? 1 : 0);
    }

    public PropertyRef(Class owner, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public PropertyRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        // Invokes the getter with the given receiver and returns its result as is.
        return this.getGetter().call(receiver);
    }
}
