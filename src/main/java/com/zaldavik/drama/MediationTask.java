/*
 * Queues one of four static mediation calls to run later, storing their arguments in six untyped
 * fields and casting them back in run. Mode 0 targets MaxFullscreenAdImpl, 1 targets
 * MediationServiceImpl, 2 targets class a, and any other value targets h. Each constructor fills
 * the slots in its own order, so which field holds which argument depends on the mode, and run
 * reads them with the layout that mode expects.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;

public final class MediationTask implements Runnable {
    public final int mode;
    public final Object view__input;
    public final Object view__input__current;
    public final Object view__root__input__root;
    public final Object view__root__input;
    public final Object view__input__current__root;
    public final Object view__root__input__current;

    /**
     * Fixes mode to 1 and puts the service in view__input and the Activity in
     * view__root__input__current, the slots case 1 casts back.
     */
    public MediationTask(MediationServiceImpl mediationServiceImpl, com.applovin.impl.u4 u4Var, com.applovin.impl.mediation.h hVar, MaxAdapterParametersImpl maxAdapterParametersImpl, com.applovin.impl.f5 f5Var, Activity activity) {
        this.mode = 1;
        this.view__input = mediationServiceImpl;
        this.view__input__current = u4Var;
        this.view__root__input__root = hVar;
        this.view__root__input = maxAdapterParametersImpl;
        this.view__input__current__root = f5Var;
        this.view__root__input__current = activity;
    }

    /**
     * Caller-chosen mode with the Activity always in view__root__input__current. For mode 0, first
     * must be a MaxFullscreenAdImpl, second and third Strings, fourth a ViewGroup and fifth a
     * Lifecycle. For the default branch, first is an h, second a MaxSignalProvider, third signal
     * collection parameters, fourth an f5 and fifth a u4.
     */
    public MediationTask(Object first, Object second, Object third, Activity activity, Object fourth, Object fifth, int i) {
        this.mode = i;
        this.view__input = first;
        this.view__input__current = second;
        this.view__root__input__root = third;
        this.view__root__input__current = activity;
        this.view__root__input = fourth;
        this.view__input__current__root = fifth;
    }

    /**
     * Fixes mode to 2 and stores the MaxAdFormat in view__input, the l_2 in view__root__input and
     * the four strings in the remaining slots, matching the casts in case 2.
     */
    public MediationTask(String str, String str2, MaxAdFormat maxAdFormat, String str3, com.applovin.impl.sdk.l_2 l, String str4) {
        this.mode = 2;
        this.view__input__current = str;
        this.view__root__input__root = str2;
        this.view__input = maxAdFormat;
        this.view__root__input__current = str3;
        this.view__root__input = l;
        this.view__input__current__root = str4;
    }

    @Override
    public final void run() {
        // A mode paired with the wrong field layout fails with ClassCastException here in run, not
        // at construction.
        switch (this.mode) {
            case 0:
                MaxFullscreenAdImpl.Z522Z((MaxFullscreenAdImpl) this.view__input, (String) this.view__input__current, (String) this.view__root__input__root, (Activity) this.view__root__input__current, (ViewGroup) this.view__root__input, (Lifecycle) this.view__input__current__root);
                return;
            case 1:
                MediationServiceImpl.z2Zz5((MediationServiceImpl) this.view__input, (com.applovin.impl.u4) this.view__input__current, (com.applovin.impl.mediation.h) this.view__root__input__root, (MaxAdapterParametersImpl) this.view__root__input, (com.applovin.impl.f5) this.view__input__current__root, (Activity) this.view__root__input__current);
                return;
            case 2:
                com.applovin.impl.mediation.ads.a.z2zz((String) this.view__input__current, (String) this.view__root__input__root, (MaxAdFormat) this.view__input, (String) this.view__root__input__current, (com.applovin.impl.sdk.l_2) this.view__root__input, (String) this.view__input__current__root);
                return;
            // Any mode other than 0, 1 or 2, negatives included, reaches this branch.
            default:
                com.applovin.impl.mediation.h.Z55Z5((com.applovin.impl.mediation.h) this.view__input, (MaxSignalProvider) this.view__input__current, (MaxAdapterSignalCollectionParameters) this.view__root__input__root, (Activity) this.view__root__input__current, (com.applovin.impl.f5) this.view__root__input, (com.applovin.impl.u4) this.view__input__current__root);
                return;
        }
    }
}
