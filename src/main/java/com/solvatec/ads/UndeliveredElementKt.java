/*
 * Runs the handler for an element that was not delivered and turns any exception it throws into an
 * UndeliveredElementError. reportUndeliveredElement passes such an error to
 * CoroutineErrors.handleException along with the context. CancelHandler wraps the same report as a
 * one-argument function for cancellation.
 */
package com.solvatec.ads;

public final class UndeliveredElementKt {
    public static final <E> SingleArgFunction<Throwable, UnitResult> bindCancellationHandler(final SingleArgFunction<? super E, UnitResult> handler, final E element, final ExecutionContext context) {
        return new CancelHandler(handler, element, context);
    }


    public static final <E> UndeliveredElementError callUndeliveredElement(SingleArgFunction<? super E, UnitResult> handler, E element, UndeliveredElementError error) {
        try {
            handler.invoke(element);
            return error;
        } catch (Throwable throwable) {
            // A new error wraps the throwable when none was passed in, or when the passed error
            // already has this throwable as its cause. Otherwise the throwable is attached as
            // suppressed to the existing error, which is then returned.
            if (error == null || error.getCause() == throwable) {
                return new UndeliveredElementError("Exception in undelivered element handler for " + element, throwable);
            }
            ThrowableUtils.addSuppressed(error, throwable);
            return error;
        }
    }

    // Default-argument variant: bit 2 of the mask drops the passed error
    public static UndeliveredElementError callUndeliveredElement$default(SingleArgFunction handler, Object element, UndeliveredElementError error, int mask, Object marker) {
        // With that bit set the call behaves as if error were null, so a handler failure always
        // produces a new error.
        if ((mask & 2) != 0) {
            error = null;
        }
        return callUndeliveredElement(handler, element, error);
    }

    public static final <E> void reportUndeliveredElement(SingleArgFunction<? super E, UnitResult> handler, E element, ExecutionContext context) {
        UndeliveredElementError callUndeliveredElement = callUndeliveredElement(handler, element, null);
        if (callUndeliveredElement != null) {
            CoroutineErrors.handleException(context, callUndeliveredElement);
        }
    }

    public static final class CancelHandler<E> extends LambdaBase implements SingleArgFunction {

        public final E element;
        public final SingleArgFunction<E, UnitResult> bindCancellationFun;
        public final ExecutionContext context;


        @Override
        public Object invoke(Object obj) {
            invoke((Throwable) obj);
            return UnitResult.INSTANCE;
        }


        public void invoke(Throwable throwable) {
            // Reports the stored element through its handler, whatever throwable is passed in.
            UndeliveredElementKt.reportUndeliveredElement(this.bindCancellationFun, this.element, this.context);
        }


        public CancelHandler(SingleArgFunction<? super E, UnitResult> handler, E element, ExecutionContext context) {
            super(1);
            this.bindCancellationFun = (SingleArgFunction<E, UnitResult>) handler;
            this.element = element;
            this.context = context;
        }
    }
}
