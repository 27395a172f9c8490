/*
 * Gives main dispatchers a readable toString: the main dispatcher itself, its immediate variant,
 * or otherwise the class name and hex address.
 */
package com.solvatec.ads;

public abstract class MainDispatcher extends BaseDispatcher {
    public abstract MainDispatcher getImmediate();

    public final String getMainName() {
        MainDispatcher main = DispatcherHolder.getMain();
        if (this == main) {
            return "Dispatchers.Main";
        } else {
            MainDispatcher immediate;
            // A main dispatcher without an immediate variant may throw here; that is taken as
            // having none, so the name falls back to null.
            try {
                immediate = main.getImmediate();
            } catch (UnsupportedOperationException e) {
                immediate = null;
            }

            return this == immediate ? "Dispatchers.Main.immediate" : null;
        }
    }

    @Override
    public String toString() {
        String name = this.getMainName();
        return name != null ? name : DebugStrings.getClassSimpleName((MainDispatcher)this) + '@' + DebugStrings.getHexAddress((MainDispatcher)this);
    }
}
