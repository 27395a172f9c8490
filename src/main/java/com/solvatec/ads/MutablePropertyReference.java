/*
 * Kotlin mutable property reference whose get and set forward to the reflective getter and setter.
 */
package com.solvatec.ads;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.MutablePropertyReference0;

public class MutablePropertyReference extends MutablePropertyReference0 {
    /**
     * The declaration must also be a ClassDeclarationContainer, which supplies the owner class;
     * the last argument is 1 unless the declaration is Keyed.
     */
    public MutablePropertyReference(Named propertyDeclaration, String str, String str2) {
        super(CallableReference.NO_RECEIVER, ((ClassDeclarationContainer) propertyDeclaration).getJavaClass(), str, str2, !(propertyDeclaration instanceof Keyed) ? 1 : 0);
    }

    public MutablePropertyReference(Class cls, String str, String str2, int i) {
        super(CallableReference.NO_RECEIVER, cls, str, str2, i);
    }

    public MutablePropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public void set(Object obj) {
        // Hands the value to the setter as its argument.
        getSetter().call(obj);
    }

    @Override
    public Object get() {
        return getGetter().call(new Object[0]);
    }
}
