package com.solvatec.ads;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.MutablePropertyReference1;

public class ReflectedMutableProperty extends MutablePropertyReference1 {

    /**
     * Instantiates a new Reflected mutable property.
     *
     * @param getterOwner the getter owner
     * @param name the name
     * @param sig the sig
     */
    public ReflectedMutableProperty(Named getterOwner, String name, String sig) {
        // getterOwner must be a ClassContainer or the cast throws. Arity is 1 unless getterOwner
        // is Keyed, in which case it is 0.
        super(
                (CallableReference.NO_RECEIVER),
                ((ClassDeclarationContainer)getterOwner).getJavaClass(),
                name,
                sig,
                !(getterOwner instanceof Keyed) ? 1 : 0);
    }

    /**
     * Instantiates a new Reflected mutable property.
     *
     * @param owner the owner
     * @param name the name
     * @param sig the sig
     * @param arity the arity
     */
    public ReflectedMutableProperty(Class owner, String name, String sig, int arity) {
        super((CallableReference.NO_RECEIVER),  owner, name, sig, arity);
    }

    /**
     * Instantiates a new Reflected mutable property.
     *
     * @param receiver the receiver
     * @param owner the owner
     * @param name the name
     * @param sig the sig
     * @param arity the arity
     */
    public ReflectedMutableProperty(Object receiver, Class owner, String name, String sig, int arity) {
        super(receiver, owner, name, sig, arity);
    }

    @Override
    public Object get(Object receiver) {
        // Reads go through the getter with the given receiver.
        return getGetter().call(receiver);
    }

    @Override
    public void set(Object receiver, Object value) {
        // Writes go through the setter with the receiver and the new value.
        getSetter().call(receiver, value);
    }
}
