package com.solvatec.ads;

/**
 * The result a waiting receiver gets: a value of type T, or the reason there is none.
 */
public interface ItemHolder<T> {
}
