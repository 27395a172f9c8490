package com.solvatec.ads;

/**
 * Context element keyed by Companion; enabled starts as false.
 */
public final class ViewState2 extends ContextElementBase {
    public boolean enabled;

    /**
     * The single key instance used to look up this element in a context map.
     */
    public static final Companion Companion = new Companion((ConstructorMarker) null);

    public ViewState2() {
        super(ViewState2.Companion);
    }

    public static final class Companion implements ContextMap.Key<ViewState2> {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
