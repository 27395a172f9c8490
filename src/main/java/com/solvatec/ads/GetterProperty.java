package com.solvatec.ads;

public class GetterProperty extends BasePropertyReference {
    /**
     * Arity is 1 when owner is not Keyed, else 0. The cast fails for owners that are not
     * ClassContainer.
     */
    public GetterProperty(OwnerContainer owner, String name, String signature) {
        super(((ClassContainer) owner).getJavaClass(), name, signature, !(owner instanceof Keyed) ? 1 : 0);
    }

    public GetterProperty(Class owner, String name, String signature, int arity) {
        super(owner, name, signature, arity);
    }

    /**
     * otherArgs is passed to the getter as one argument.
     */
    @Override
    public Object get(Object receiver, Object otherArgs) {
        return getGetter().call(receiver, otherArgs);
    }
}
