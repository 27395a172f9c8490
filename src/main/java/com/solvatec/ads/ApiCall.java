package com.solvatec.ads;

/**
 * The type the Retrofit-style MusicApi methods return: an Observables of the parsed reply.
 */
public abstract class ApiCall<T> extends Observables<T> {
}
