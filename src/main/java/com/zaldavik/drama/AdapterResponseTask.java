/*
 * Runs one of four static routines on the handler, chosen by an action code fixed at construction,
 * so that a call can be queued as a Runnable with its handler, response parameters and activity
 * captured.
 */
package com.zaldavik.drama;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public final class AdapterResponseTask implements Runnable {
    public final int actionType;
    public final com.applovin.impl.mediation.h handler;
    public final MaxAdapterResponseParameters parameters;
    public final Activity activity;

    public AdapterResponseTask(com.applovin.impl.mediation.h handler, MaxAdapterResponseParameters parameters, Activity activity, int actionType) {
        this.actionType = actionType;
        this.handler = handler;
        this.parameters = parameters;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 each pick their own routine; any other value, negative ones included,
        // falls through to the default routine.
        switch (this.actionType) {
            case 0:
                com.applovin.impl.mediation.h.ZZZ2Z(this.handler, this.parameters, this.activity);
                break;
            case 1:
                com.applovin.impl.mediation.h.Z2Z2(this.handler, this.parameters, this.activity);
                break;
            case 2:
                com.applovin.impl.mediation.h.z2Z5z(this.handler, this.parameters, this.activity);
                break;
            default:
                com.applovin.impl.mediation.h.zz5zz(this.handler, this.parameters, this.activity);
        }

    }
}
