package com.solvatec.ads;

/**
 * Flow that delegates collection to its upstream flow and keeps a reference to its source.
 */
public final class ForwardingFlow<T> implements Flow<T>, BufferedFlow, FlowFusable<T> {
    public final Source dispatcher;
    public final Flow<T> upstream;

    public ForwardingFlow(Flow<? extends T> upstream, Source dispatcher) {
        this.dispatcher = dispatcher;
        // The cast treats a producer of T subtypes as Flow<T>, so collectors receive those values
        // as T.
        this.upstream = (Flow<T>) upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Collection ignores dispatcher, and values pass straight through from upstream.
        return upstream.collect(collector, continuation);
    }

    @Override
    public BufferedFlow<T> buffer(CompletionHandler context, int capacity, BufferOverflow onBufferOverflow) {
        return FlowFusion.fuse(this, context, capacity, onBufferOverflow);
    }
}
