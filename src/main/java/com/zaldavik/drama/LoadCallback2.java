package com.zaldavik.drama;

/** Hears the end of a {@link DataFetcher2}'s load: the data it read, or why it could not read any. */
public interface LoadCallback2 {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
