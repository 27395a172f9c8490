/*
 * Contract for reading and writing a value of type T through streams, with a default value for
 * when nothing is stored. Both methods take a Continuation and return Object.
 */
package com.solvatec.ads;

import androidx.datastore.core.CorruptionException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer2<T> {

    T getDefaultValue();

    Object readFrom(InputStream inputStream, Continuation<? super T> continuation) throws CorruptionException;

    Object writeTo(T t, OutputStream outputStream, Continuation<? super Unit> continuation) throws IOException;
}
