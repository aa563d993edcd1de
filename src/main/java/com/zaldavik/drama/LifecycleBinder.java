/*
 * A one-argument callback that, depending on kind, either destroys an ad through the stored
 * AdConfig2 or passes a lifecycle owner to AdConfig2.onOwnerDestroyed, and returns Unit.
 */
package com.zaldavik.drama;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zalrono.absuespoi.restescu.populipa.Embemica;

public final class LifecycleBinder implements Function1 {
    public final int kind;
    public final AdConfig2 binder;

    public LifecycleBinder(AdConfig2 binder, int kind) {
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public Object invoke(Object input) {
        // kind 0 expects an Embemica, and every other kind expects a LifecycleOwner; an argument
        // of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                Embemica embemica = (Embemica) input;
                binder.destroyAd(embemica);
                break;
            default:
                LifecycleOwner owner = (LifecycleOwner) input;
                AdConfig2.onOwnerDestroyed(owner);
                break;
        }
        return Unit.INSTANCE;
    }
}
