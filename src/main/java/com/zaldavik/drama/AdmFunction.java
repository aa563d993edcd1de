/*
 * Returns getAdm() of the Ad.Display passed as the first argument; a missing or differently typed
 * argument throws instead of returning null.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class AdmFunction implements ArgFunction {

    public final AdObjectProvider owner;

    public AdmFunction(AdObjectProvider owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        return ((com.explorestack.protobuf.adcom.Ad.Display) args.get(0)).getAdm();
    }
}
