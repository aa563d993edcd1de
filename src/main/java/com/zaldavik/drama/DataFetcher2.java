/*
 * Contract for a cancellable loader that reports its data class and source and delivers its data
 * at a given priority.
 */
package com.zaldavik.drama;

public interface DataFetcher2 {
    void cancel();

    void cleanup();

    Class getDataClass();

    int getDataSource();

    void loadData(LoadPriority loadPriority, LoadCallback2 loadCallback2);
}
