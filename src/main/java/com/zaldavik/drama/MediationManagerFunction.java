package com.zaldavik.drama;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.ArrayList;

/**
 * ArgFunction that returns the singleton FairBid MediationManager instance.
 */
public final class MediationManagerFunction implements ArgFunction {
    public final ImpressionSource holder;

    /**
     * Constructs a new MediationManagerFunction with the associated ImpressionSource.
     * @param qi the owning ImpressionSource
     */
    public MediationManagerFunction(ImpressionSource qi) {
        this.holder = qi;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext vb) {
        // Get singleton MediationManager instance
        holder.getClass();
        return (MediationManager) com.fyber.fairbid.internal.g.a.n();
    }
}
