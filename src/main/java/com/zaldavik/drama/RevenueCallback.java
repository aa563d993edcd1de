package com.zaldavik.drama;

/** The callback MediationRevenueReporter registers with CallbackRegistry (kind 0); what it runs is not known: nothing. */
public final class RevenueCallback implements Runnable {
    public final MediationRevenueReporter owner;
    public final int kind;

    public RevenueCallback(MediationRevenueReporter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
