package com.solvatec.ads;

import io.reactivex.disposables.Disposable;

/**
 * RxJava's Disposable under the name the app's disposables implement.
 */
public interface Completable extends Disposable {
}
