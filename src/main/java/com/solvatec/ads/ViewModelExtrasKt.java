/*
 * Returns the creation extras a ViewModel store owner supplies by default, or the shared empty
 * extras when the owner offers no default factory.
 */
package com.solvatec.ads;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtrasKt {
    public static final CreationExtras viewModelExtras(ViewModelStoreOwner owner) {
        // A null owner fails here, before the instanceof check.
        Intrinsics.checkNotNullParameter(owner, "owner");
        return (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) ?
                ((androidx.lifecycle.HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras() :
                CreationExtras.Empty.INSTANCE;
    }
}
