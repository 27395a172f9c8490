/*
 * Holds one shared ContextualModule, built once at class load from five ModuleProvider.provide()
 * results; getConfig returns that same instance.
 */
package com.solvatec.ads;

public final class ConfigHolder {
    public static final ContextualModule config = new DefaultContextualModule(ModuleProvider.provide(),
            ModuleProvider.provide(),
            ModuleProvider.provide(),
            ModuleProvider.provide(),
            ModuleProvider.provide()
    );

    public static final ContextualModule getConfig() {
        return config;
    }
}
