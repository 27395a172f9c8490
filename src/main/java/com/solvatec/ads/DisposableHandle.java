package com.solvatec.ads;

import io.reactivex.disposables.Disposable;

/**
 * RxJava's Disposable under the name the schedulers hand out.
 */
public interface DisposableHandle extends Disposable {
}
