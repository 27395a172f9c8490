package com.solvatec.ads;

/**
 * A property reference whose get and set go through the reflected getter and setter.
 */
public class MutablePropertyReference extends BasePropertyReference {
    public MutablePropertyReference(PropertyDeclaration propertyDeclaration, String str, String str2) {
        // The flag is 1 for a member property and 0 for a top-level one. There is no bound
        // receiver.
        super(ReceiverMarker.NO_RECEIVER, ((DeclarationContainer) propertyDeclaration).getOwnerClass(), str, str2, !(propertyDeclaration instanceof TopLevelDeclaration) ? 1 : 0);
    }

    public MutablePropertyReference(Class cls, String str, String str2, int i) {
        super(ReceiverMarker.NO_RECEIVER, cls, str, str2, i);
    }

    public MutablePropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public void set(Object obj) {
        getSetter().call(obj);
    }

    @Override
    public Object get() {
        // The getter is called with no arguments, since no receiver is bound.
        return getGetter().call(new Object[0]);
    }
}
