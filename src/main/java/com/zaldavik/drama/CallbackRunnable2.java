/*
 * Deferred call that chooses among ad SDK callbacks and a view helper by an integer opcode. The
 * constructor stores the opcode with an untyped target and argument. run() casts them to the types
 * the chosen branch needs and makes one call. Opcodes 0 to 12 have branches; any other value takes
 * the default branch, which works on a View.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.view.View;

import com.applovin.sdk.AppLovinPostbackListener;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.vungle.ads.BidTokenCallback;

import java.util.Map;

import kotlin.Lazy;

import yads.nm2;
import yads.xa1;
import yads.yr1;
import yads.zy1;

public final class CallbackRunnable2 implements Runnable {

    /**
     * Their runtime classes must match the opcode's branch, or run() throws ClassCastException.
     */
    public final Object target, argument;
    public final int opcode;

    public CallbackRunnable2(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }


    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                // The target is a listener, invoked through a static helper with a String
                // argument.
                com.applovin.impl.v2.Z522Z((AppLovinPostbackListener) target, (String) argument);
                break;
            case 1:
                yads.wk.a((yads.wk) target, (yads.b4) argument);
                break;
            case 2:
                yads.wk.a((yads.wk) target, (yads.w4) argument);
                break;
            case 3:
                xa1.a((xa1) target, (Activity) argument);
                break;
            case 4:
                // Opcodes 4 to 6 reach the same static name on one class, chosen by the argument
                // type (nm2, Throwable or Map).
                yr1.a((yr1) target, (nm2) argument);
                break;
            case 5:
                yr1.a((yr1) target, (Throwable) argument);
                break;
            case 6:
                yr1.a((yr1) target, (Map) argument);
                break;
            case 7:
                // A Kotlin Lazy is passed unevaluated; the callee decides when to read it.
                com.vungle.ads.internal.z2.a((BidTokenCallback) target, (Lazy) argument);
                break;
            case 8:
                com.inmobi.media.zc.a((com.inmobi.media.I2) target, (com.inmobi.media.zc) argument);
                break;

            case 9:
                ((yads.zm0) target).a((yads.dn0) argument);
                break;
            case 10:
                zy1.a((zy1) target, (View) argument);
                break;
            case 11:
                ((MolocoUnityShowCallback) target).onAdShowFailed((String) argument, "Ad cannot be shown as it was not loaded");
                break;
            case 12:
                MolocoAdError error = (MolocoAdError) argument;
                ((MolocoUnityShowCallback) target).onAdShowFailed(error.getAdUnitId(), error.toString());
                break;
            default:

                // Default branch: the target must be a View whatever the opcode.
                View view = (View) target;
                view.setVisibility(8);
                DispatchingAction action = (DispatchingAction) argument;
                // The follow-up action is optional; a null argument only changes the visibility.
                if (action != null) {
                    action.invoke();
                }
                break;

        }
    }
}
