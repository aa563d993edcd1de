/*
 * Composite loader that fans a model out to a list of child loaders. It reports the model as
 * handled if any child handles it. load gathers the fetch options from every child that returns a
 * request and merges them into one MultiFetcher backed by the shared pool.
 */
package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MultiModelLoader implements Loader3 {
    public final DataFetcherPool fetcherPool;
    public final ArrayList modelLoaders;

    public MultiModelLoader(ArrayList arrayList, DataFetcherPool dataFetcherPool) {
        this.modelLoaders = arrayList;
        this.fetcherPool = dataFetcherPool;
    }

    public final String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.modelLoaders.toArray()) + "}";
    }

    @Override // com.zaldavik.drama.Loader3
    public final boolean canHandle(Object obj) {
        Iterator it = this.modelLoaders.iterator();
        while (it.hasNext()) {
            // Stops at the first child that accepts the model; an empty list gives false.
            if (((Loader3) it.next()).canHandle(obj)) {
                return true;
            }
        }
        return false;
    }

    @Override // com.zaldavik.drama.Loader3
    public final LoadRequest load(Object obj, int i, int i2, EncodeOptions encodeOptions) {
        ArrayList arrayList = this.modelLoaders;
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        CharsetConstants charsetConstants = null;
        for (int i4 = 0; i4 < arrayList.size(); i4++) {
            Loader3 loader3 = (Loader3) arrayList.get(i4);
            // canHandle is checked again for each child here, so load works even when the caller
            // skipped canHandle.
            if (loader3.canHandle(obj)) {
                LoadRequest loadRequestLoad = loader3.load(obj, i, i2, encodeOptions);
                if (loadRequestLoad != null) {
                    arrayList2.add(loadRequestLoad.options);
                    // The engine is overwritten on each successful child, so the last one wins.
                    // For example, if children A and C succeed, the options list is [A, C] and the
                    // engine is C's.
                    charsetConstants = loadRequestLoad.engine;
                }
            }
        }
        // Returns null when no child produced a request, so callers must expect null rather than
        // an empty fetcher.
        if (arrayList2.isEmpty() || charsetConstants == null) {
            return null;
        }
        return new LoadRequest(charsetConstants, new MultiFetcher(arrayList2, this.fetcherPool));
    }
}
