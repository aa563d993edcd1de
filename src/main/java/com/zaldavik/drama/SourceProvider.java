/*
 * Each call to get builds a new SourceData from the repository and eventChannel of its
 * EventQueue2, read at the moment of the call.
 */
package com.zaldavik.drama;

public final class SourceProvider implements Supplier2 {

    public final EventQueue2 source;

    public SourceProvider(EventQueue2 eventQueue) {
        this.source =eventQueue;
    }

    @Override
    public final Object get() {
        return new SourceData(
                this.source.repository, this.source.eventChannel);
    }
}
