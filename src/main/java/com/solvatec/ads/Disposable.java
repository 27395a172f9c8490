package com.solvatec.ads;

import kotlinx.coroutines.DisposableHandle;

/**
 * kotlinx-coroutines' DisposableHandle under the name the job states hold it by (HandleOwner).
 */
public interface Disposable extends DisposableHandle {
}
