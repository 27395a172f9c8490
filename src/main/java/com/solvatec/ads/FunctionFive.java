package com.solvatec.ads;

import kotlin.Function;

/**
 * A function taking five parameters.
 *
 * @param <P1>        the type of parameter 1 of the method to invoke.
 * @param <P2>        the type of parameter 2 of the method to invoke.
 * @param <P3>        the type of parameter 3 of the method to invoke.
 * @param <P4>        the type of parameter 4 of the method to invoke.
 * @param <P5>        the type of parameter 5 of the method to invoke.
 * @param <R>         The return type of the method to invoke.
 */
public interface FunctionFive<P1, P2, P3, P4, P5, R> extends Function<R> {
}
