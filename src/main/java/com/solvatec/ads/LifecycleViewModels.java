package com.solvatec.ads;

public final class LifecycleViewModels {
    /**
     * Returns the empty extras for any owner; the argument is not read.
     */
    public static ViewModelExtras viewModelFor(androidx.lifecycle.o0oo0000o0o0oo storeOwner) {
        return ViewModelExtras.Empty.INSTANCE;
    }
}
