package com.zaldavik.drama;

/**
 * The image loader's source-generator roles ({@link SourceFetcher}): a generator that starts the next load of its keys
 * and can be cancelled, and the callback it hands each loaded or failed piece to. Other types than the tree's
 * top-level Cancelable and FetchCallback of the same names; the generators import these.
 */
public final class DataGenerators {
    private DataGenerators() {
    }

    public interface Cancelable {
        void cancel();

        /** Starts the next load; false when no key or loader is left. */
        boolean isDone();
    }

    public interface FetchCallback {
        void onLoaded(CharsetConstants key, Object data, DataFetcher2 fetcher, int dataSource, CharsetConstants attemptedKey);

        void onFailed(CharsetConstants key, Exception e, DataFetcher2 fetcher, int dataSource);
    }
}
