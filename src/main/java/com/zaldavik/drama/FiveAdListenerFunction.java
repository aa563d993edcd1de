/*
 * Returns getListener() of the FiveAdInterface passed as the first argument; args must hold that
 * object at index 0, or the call throws.
 */
package com.zaldavik.drama;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class FiveAdListenerFunction implements ArgFunction {

    public final FiveAdHolder owner;

    public FiveAdListenerFunction(FiveAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        return ((FiveAdInterface) args.get(0)).getListener();
    }
}
