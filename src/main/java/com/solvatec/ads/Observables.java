package com.solvatec.ads;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * RxJava's Observable under the name the app's API layer hands out. The static factories
 * (just, create, ...) are RxJava's own.
 */
public abstract class Observables<T> extends Observable<T> {

    /**
     * Hands out any source as an Observables, for the API builders that declare this type.
     */
    public static <T> Observables<T> from(ObservableSource<T> source) {
        return new Observables<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
