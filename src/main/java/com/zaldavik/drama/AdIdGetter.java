/*
 * apply casts the first argument to an adcom Ad and returns its id; source must be non-null.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class AdIdGetter implements ArgFunction {
    public final AdObjectProvider source;

    public AdIdGetter(AdObjectProvider source) {
        this.source = source;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        com.explorestack.protobuf.adcom.Ad adIdGetter = (com.explorestack.protobuf.adcom.Ad) args.get(0);
        // Throws NullPointerException when source is null.
        source.getClass();
        return adIdGetter.getId();
    }
}
