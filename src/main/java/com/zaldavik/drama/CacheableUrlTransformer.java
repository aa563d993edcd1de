/*
 * Argument function that returns the URL of the CacheableReplacement passed as the first element
 * of its argument list; the stored source is only null-checked.
 */
package com.zaldavik.drama;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class CacheableUrlTransformer implements ArgFunction {
    public final AdSource source;

    public CacheableUrlTransformer(AdSource adSource) {
        this.source = adSource;
    }

    @Override
    public final Object apply(ArrayList list, ExecutionContext context) {
        // The list must be non-empty and start with a CacheableReplacement, otherwise the call
        // throws an index or cast exception.
        AdPayload.CacheableReplacement replacement = (AdPayload.CacheableReplacement) list.get(0);
        this.source.getClass();
        return replacement.getUrl();
    }
}
