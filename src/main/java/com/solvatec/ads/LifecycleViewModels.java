/*
 * Returns the empty CreationExtras instance, whichever store owner is passed.
 */
package com.solvatec.ads;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class LifecycleViewModels {
    public static CreationExtras viewModelFor(ViewModelStoreOwner storeOwner) {
        return CreationExtras.Empty.INSTANCE;
    }
}
