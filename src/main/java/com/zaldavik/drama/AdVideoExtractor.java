/*
 * Adapter function that casts its first argument to an ad object and returns that ad's video part,
 * ignoring the context; the held provider is only dereferenced, so a null one throws.
 */
package com.zaldavik.drama;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdVideoExtractor implements ArgFunction {
    public final AdObjectProvider source;

    public AdVideoExtractor(AdObjectProvider s) { this.source = s; }
    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {
        Ad cb = (Ad) args.get(0);
        source.getClass();
        return cb.getVideo();
    }
}
