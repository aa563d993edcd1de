package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.List;

/**
 * The fetcher of a {@link MultiModelLoader}: it loads through the fetchers of the loaders that took the model, one
 * after another, until one gives data; when none does, the last failure goes to the callback. {@code pool} is the
 * loader's pool of failure lists, which this fetcher does not use.
 */
public final class MultiFetcher implements DataFetcher2, LoadCallback2 {
    private final List<DataFetcher2> fetchers;
    private int index;
    private LoadPriority priority;
    private LoadCallback2 callback;
    private volatile boolean cancelled;

    @SuppressWarnings("unchecked")
    public MultiFetcher(ArrayList fetchers, DataFetcherPool pool) {
        this.fetchers = (List<DataFetcher2>) fetchers;
    }

    @Override
    public void loadData(LoadPriority loadPriority, LoadCallback2 loadCallback2) {
        this.priority = loadPriority;
        this.callback = loadCallback2;
        this.index = 0;
        this.cancelled = false;
        fetchers.get(0).loadData(loadPriority, this);
    }

    @Override
    public void onDataReady(Object data) {
        if (data != null) {
            callback.onDataReady(data);
        } else {
            next(null);
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        next(e);
    }

    private void next(Exception last) {
        if (cancelled) {
            return;
        }
        if (index < fetchers.size() - 1) {
            index++;
            fetchers.get(index).loadData(priority, this);
        } else {
            callback.onLoadFailed(last != null ? last : new IllegalStateException("No fetcher loaded the data"));
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        for (DataFetcher2 fetcher : fetchers) {
            fetcher.cancel();
        }
    }

    @Override
    public void cleanup() {
        for (DataFetcher2 fetcher : fetchers) {
            fetcher.cleanup();
        }
    }

    @Override
    public Class getDataClass() {
        return fetchers.get(0).getDataClass();
    }

    @Override
    public int getDataSource() {
        return fetchers.get(0).getDataSource();
    }
}
