/*
 * Returns the adomain entry of an adcom Ad at a given position, taking the Ad from argument 0 and
 * the position from argument 1.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class AdomainHandler implements ArgFunction {
    public final AdObjectProvider owner;

    public AdomainHandler(AdObjectProvider owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {
        com.explorestack.protobuf.adcom.Ad ad = (com.explorestack.protobuf.adcom.Ad) args.get(0);

        // A null second argument throws NullPointerException when it is unboxed.
        int index = (Integer) args.get(1);

        return ad.getAdomain(index);
    }
}
