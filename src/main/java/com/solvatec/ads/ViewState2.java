/*
 * Coroutine context element carrying one mutable enabled flag, found in a context through its
 * Companion key.
 */
package com.solvatec.ads;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewState2 extends AbstractCoroutineContextElement {
    /**
     * Starts false until set.
     */
    public boolean enabled;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public ViewState2() {
        super(ViewState2.Companion);
    }

    public static final class Companion implements CoroutineContext.Key<ViewState2> {
        public Companion() {
        }

        /**
         * Marker overload used only to build the static Companion instance; it delegates to the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
