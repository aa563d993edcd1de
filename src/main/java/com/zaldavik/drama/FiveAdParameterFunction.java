package com.zaldavik.drama;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

/**
 * ArgFunction that retrieves the ad parameter from a FiveAdInterface.
 */
public final class FiveAdParameterFunction implements ArgFunction {
    public final FiveAdHolder holder;

    /**
     * Constructs a new FiveAdParameterFunction with the associated FiveAdHolder.
     * @param fh the owning FiveAdHolder
     */
    public FiveAdParameterFunction(FiveAdHolder fh) {
        this.holder = fh;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext vb) {
        // Cast the first argument to FiveAdInterface and return its parameter
        FiveAdInterface iAd = (FiveAdInterface) args.get(0);
        holder.getClass();
        return iAd.getAdParameter();
    }
}
