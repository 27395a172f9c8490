/*
 * Static shortcuts over a Firebase ComponentContainer. Most wrap the given class in an unqualified
 * Qualified key and forward to the matching container lookup, and they return raw types that
 * callers must cast.
 */
package com.solvatec.ads;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public final class ComponentUtils {
    /**
     * Fetches the provider first and returns null when the container gives none, so get is never
     * called on a missing provider.
     */
    public static Object getComponent(ComponentContainer componentContainer, Qualified qualified) {
        Provider provider = componentContainer.getProvider(qualified);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    /**
     * The class is turned into an unqualified key, so components registered under a qualifier are
     * not matched.
     */
    public static Set setOf(ComponentContainer componentContainer, Class<?> value) {
        return componentContainer.setOf(Qualified.unqualified(value));
    }

    public static Deferred getDeferred(ComponentContainer componentContainer, Class<?> deferredClass) {
        return componentContainer.getDeferred(Qualified.unqualified(deferredClass));
    }

    public static Provider setOfProvider(ComponentContainer componentContainer, Class<?> setOfProvider) {
        return componentContainer.setOfProvider(Qualified.unqualified(setOfProvider));
    }

    public static Provider getProvider(ComponentContainer componentContainer, Class<?> provider) {
        return componentContainer.getProvider(Qualified.unqualified(provider));
    }

    public static Object get(ComponentContainer componentContainer, Class<?> kClass) {
        return componentContainer.get(Qualified.unqualified(kClass));
    }

    /**
     * Takes the caller's own Qualified key, goes through the set provider, resolves it at once and
     * casts the result to a raw Set.
     */
    public static Set getSet(ComponentContainer componentContainer, Qualified qualified) {
        return (Set) componentContainer.setOfProvider(qualified).get();
    }

}
