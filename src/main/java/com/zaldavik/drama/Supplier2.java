package com.zaldavik.drama;

/** Makes a new object for a pool that is empty (DataFetcherPool; SourceProvider makes the event queue's entries). */
public interface Supplier2 {
    Object get();
}
