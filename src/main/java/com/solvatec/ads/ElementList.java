package com.solvatec.ads;

public interface ElementList<E>  extends CoroutineScope , Channel<E> {
}
