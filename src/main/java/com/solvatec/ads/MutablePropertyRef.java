/*
 * Abstract property reference that adds a setter accessor to PropertyRef's getter; each
 * constructor only forwards its arguments to the matching superclass constructor.
 */
package com.solvatec.ads;

public abstract class MutablePropertyRef extends PropertyRef {
    public MutablePropertyRef() {
    }

    public MutablePropertyRef(Object obj) {
        super(obj);
    }

    public MutablePropertyRef(Object obj, Class owner, String name, String signature, int flags) {
        super(obj, owner, name, signature, flags);
    }

    public abstract PropertySetter getSetter();

    @Override
    public abstract ReflectedProperty.Accessor getGetter();
}
