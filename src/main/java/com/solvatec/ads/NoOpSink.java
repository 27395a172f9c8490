/*
 * An okio sink that discards whatever is written by skipping those bytes from the source buffer,
 * with no timeout and nothing to flush or close.
 */
package com.solvatec.ads;

import java.io.EOFException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class NoOpSink implements Sink {
    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void write(Buffer source, long byteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");
        source.skip(byteCount);
    }
}
