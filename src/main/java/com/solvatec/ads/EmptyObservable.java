package com.solvatec.ads;

import java.util.function.Supplier;

import io.reactivex.Observer;

public final class EmptyObservable extends Observables<Object> implements Supplier<Object> {
    /**
     * Stateless, so one shared instance serves every subscriber.
     */
    public static final Observables<Object> INSTANCE = new EmptyObservable();

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        // Subscribers get completion at once, with no items.
        EmptyCompletable.complete(observer);
    }

    @Override
    public Object get() {
        return null; // Ottiene un valore nullo (in questo caso, null rappresenta l'assenza di un valore)
    }
}
