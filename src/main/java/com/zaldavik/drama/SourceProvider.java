package com.zaldavik.drama;

public final class SourceProvider implements Supplier2 {

    public final SourceModule source;

    public SourceProvider(SourceModule eventQueue) {
        this.source =eventQueue;
    }

    @Override
    public final Object get() {
        return new SourceData(
                this.source.repository, this.source.eventChannel);
    }
}
