package com.solvatec.ads;

import io.reactivex.ObservableEmitter;

/**
 * RxJava's ObservableEmitter under the name Subscriber hands values to.
 */
public interface ValueEmitter<T> extends ObservableEmitter<T> {
}
