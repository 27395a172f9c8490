package com.solvatec.ads;

public final class ViewModelExtrasKt {
    public static final ViewModelStore viewModelExtras(ViewModelStoreOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Owners without a default factory get the shared empty extras instead of null.
        return (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) ?
                ((androidx.lifecycle.HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras() :
                ViewModelStore.Companion.EMPTY;
    }
}
