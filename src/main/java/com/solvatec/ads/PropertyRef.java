package com.solvatec.ads;

public class PropertyRef extends PropertyRefBase {
    public PropertyRef(Named owner, String field, String signature) {
        // Flags are 1 when owner is not Keyed and 0 when it is.
        super(CallableRef.NO_RECEIVER, ((ClassDeclarationContainer) owner).getJavaClass(), field, signature, !(owner instanceof Keyed) ? 1 : 0);
    }

    public PropertyRef(Class owner, String name, String signature, int flags) {
        super(CallableRef.NO_RECEIVER, owner, name, signature, flags);
    }

    public PropertyRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        // Reads the property through its getter with the given receiver.
        return this.getGetter().call(receiver);
    }
}
