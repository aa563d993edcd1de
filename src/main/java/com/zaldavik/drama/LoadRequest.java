/*
 * Bundles a CharsetConstants engine and a DataFetcher2 options object with an item list that is
 * always empty. Each value is checked by ListUnwrapper.requireNonNullWithMessage before it is
 * stored.
 */
package com.zaldavik.drama;

import java.util.Collections;
import java.util.List;

public final class LoadRequest {
    public final CharsetConstants engine;
    public final List items;

    public final DataFetcher2 options;

    public LoadRequest(CharsetConstants engine, DataFetcher2 options) {
        // Collections.emptyList is immutable, so adding to items throws
        // UnsupportedOperationException.
        List list = Collections.emptyList();
        ListUnwrapper.requireNonNullWithMessage(engine, "Argument must not be null");
        this.engine = engine;
        ListUnwrapper.requireNonNullWithMessage(list, "Argument must not be null");
        this.items = list;
        ListUnwrapper.requireNonNullWithMessage(options, "Argument must not be null");
        this.options = options;
    }
}
