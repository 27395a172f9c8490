/*
 * Base for a zero-argument property reference whose value comes from the subclass's get(). invoke
 * forwards to get, while getDelegate and getGetter are answered by the reflected KProperty0 that
 * computeReflected obtains through Reflection.property0.
 */
package com.solvatec.ads;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class AbstractPropertyReference extends PropertyReference0 implements KProperty0 {
    public AbstractPropertyReference() {
    }

    public AbstractPropertyReference(Object obj) {
        super(obj);
    }

    public abstract Object get();

    @Override
    public Object getDelegate() {
        return ((KProperty0) getReflected()).getDelegate();
    }

    @Override
    public KProperty0.Getter getGetter() {
        return ((KProperty0) getReflected()).getGetter();
    }

    @Override
    public Object invoke() {
        return get();
    }

    /**
     * Passes receiver, owner class, name, signature and flags straight to PropertyReference0.
     */
    public AbstractPropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public KCallable computeReflected() {
        return Reflection.property0(this);
    }
}
