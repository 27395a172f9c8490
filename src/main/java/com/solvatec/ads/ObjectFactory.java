/*
 * Supplies small adapters: most methods return their argument typed as a wider interface or wrap
 * it in a new object, and typeName derives a readable name from a lambda's first generic
 * interface.
 */
package com.solvatec.ads;

import java.util.List;

public class ObjectFactory {

    public String typeName(FunctionBase lambda) {
        // Throws if the class implements no interface. For a first interface printing as
        // kotlin.jvm.functions.Function1<...>, the 21-character prefix is cut, leaving
        // Function1<...>; other names are returned unchanged.
        String name = lambda.getClass().getGenericInterfaces()[0].toString();
        if (name.startsWith("kotlin.jvm.functions.")) {
            name = name.substring(21);
        }
        return name;
    }

    public String getName(Lambda lambda) {
        return typeName(lambda);
    }

    public Call createCall(CallDescriptor callDescriptor, List<Argument> arguments, boolean empty) {
        return new DefaultCall(callDescriptor, arguments, empty);
    }

    public KProperty0 wrapFlag(AbstractPropertyReference propertyReference) {
        return propertyReference;
    }

    public Named createNamedProperty(Class aClass, String name) {
        return new NamedProperty(aClass, name);
    }

    public Action wrapAction(RawAction action) {
        return action;
    }

    public Option wrapOption(RawOption option) {
        return option;
    }

    public Group wrapGroup(RawGroup group) {
        return group;
    }

    public Keyed createSerializer(Class type) {
        return new KeyedImpl(type);
    }

    public Delegate wrapDelegate(RawDelegate delegate) {
        return delegate;
    }

    public Handler wrapHandler(RawHandler handler) {
        return handler;
    }
}
