/*
 * Deferred call that picks one of many ad and analytics SDK calls by an integer opcode and runs it
 * when run() is invoked. A caller stores an opcode, a target and an argument in the constructor,
 * typically hands the instance to a thread or handler, and run() casts both objects to the types
 * that opcode's branch expects before making the call. Nothing is checked up front, so the opcode
 * and the two objects must be chosen together by whoever builds the instance.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.webkit.WebView;

import cc.admaster.android.h1$b;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import io.appmetrica.analytics.billinginterface.internal.ProductInfo;
import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import yads.fj2;
import yads.h72;
import yads.j72;
import yads.lp2;
import yads.od2;
import yads.wo2;

/**
 * One class covers many unrelated callbacks, so the opcode alone decides the meaning of target and
 * argument.
 */
public final class ActionRunnable3 implements Runnable {

    /**
     * Untyped holders; their runtime classes must match the branch for the opcode, or the cast in
     * run() throws ClassCastException.
     */
    public final Object target, argument;
    /**
     * Fixed at construction, so each instance always runs the same branch.
     */
    public final int opcode;

    /**
     * Generic constructor; the caller is responsible for pairing the opcode with matching target
     * and argument types.
     */
    public ActionRunnable3(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for the opcode 2 branch that takes typed parameters, so the casts in that branch
     * cannot fail for objects built this way.
     */
    public ActionRunnable3(yads.k6 argument3, fj2 target3) {

        opcode = 2;
        this.argument = argument3;
        this.target = target3;
    }

    @Override
    public final void run() {
        // Opcodes 0 to 28 each have a branch; any other value, including negatives, falls through
        // to the default branch.
        switch (opcode) {
            case 0:
                fj2.a((fj2) target, (wo2) argument);
                break;
            case 1:
                fj2.a((fj2) target, (yads.w4) argument);
                break;
            case 2:
                // The argument is passed before the target here, unlike most branches.
                fj2.a((yads.k6) argument, (fj2) target);
                break;
            case 3:
                // The argument must be a String (or null) for this cast.
                com.inmobi.media.gi.d((com.inmobi.media.gi) target, (String) argument);
                break;
            case 4:
                // The argument is itself a Runnable, handed on to the target call rather than run
                // here.
                com.applovin.impl.mediation.h.z2Zz5((com.applovin.impl.mediation.h) target, (Runnable) argument);
                break;
            case 5:
                com.applovin.impl.h0.z2Z5z((com.applovin.impl.h0) target, (SensorEventListener) argument);
                break;
            case 6:
                ((h1$b) target).a((String) argument);
                break;
            case 7:
                com.applovin.impl.h4.z2z5Z((com.applovin.impl.h4) target, (WebView) argument);
                break;
            case 8:
                com.applovin.impl.h4.zZ5Z5((com.applovin.impl.h4) target, (String) argument);
                break;
            case 9:
                com.applovin.impl.h6.z2Z5z((com.applovin.impl.h6) target, (MaxErrorImpl) argument);
                break;
            case 10:
                io.appmetrica.analytics.impl.hg.a((io.appmetrica.analytics.impl.ig) target,
                        (io.appmetrica.analytics.impl.sg_2) argument);
                break;
            case 11:
                ((yads.hn0) target).b((od2) argument);
                break;
            case 12:
                com.vungle.ads.internal.load.i.a((com.vungle.ads.internal.load.j_2) target, (Throwable) argument);
                break;
            case 13:
                // As in opcode 2, the argument comes first and the target second.
                com.mbridge.msdk.setting.i.z2zz((String) argument, (com.mbridge.msdk.setting.i) target);
                break;
            case 14:
                com.applovin.impl.i6.z2Z5z((com.applovin.impl.i6) target, (MaxErrorImpl) argument);
                break;
            case 15:
                // A WeakReference is passed as is; its referent is not read here.
                com.applovin.impl.i8.z2zz((com.applovin.impl.i8) target, (WeakReference) argument);
                break;
            case 16:
                io.appmetrica.analytics.impl.ig.b((io.appmetrica.analytics.impl.sg_2) target, (Throwable) argument);
                break;
            case 17:
                // The target is a Kotlin Function1 rather than an SDK object.
                com.inmobi.media.ih.a((Function1) target, (com.inmobi.media.hh) argument);
                break;
            case 18:
                yads.ip.a((yads.ip) target, (Bitmap) argument);
                break;
            case 19:
                io.appmetrica.analytics.billing.impl.j_2.a((io.appmetrica.analytics.billing.impl.j_2) target,
                        (ProductInfo) argument);
                break;
            case 20:
                ((j72) target).a((h72) argument);
                break;
            case 21:
                yads.jg.a((yads.jg) target, (Activity) argument);
                break;
            case 22:
                // The target and argument belong to different classes; the static method is looked
                // up on the argument's class.
                com.inmobi.media.k3.a((com.inmobi.media.U2) target, (com.inmobi.media.k3) argument);
                break;
            case 23:
                com.applovin.impl.sdk.l_2.Z522Z((com.applovin.impl.sdk.l_2) target, (String) argument);
                break;
            case 24:
                com.applovin.impl.sdk.l_2.z2Zz2((com.applovin.impl.sdk.l_2) target, (AppLovinSdkInitializationConfiguration) argument);
                break;
            case 25:
                com.inmobi.media.l1.a((com.inmobi.media.l1) target, (com.inmobi.media.lk) argument);
                break;
            case 26:
                lp2.a((lp2) target, (Activity) argument);
                break;
            case 27:
                com.applovin.impl.sdk.m.zZ5Z2((com.applovin.impl.sdk.m) target, (AppLovinBidTokenCollectionListener) argument);
                break;
            case 28:
                com.applovin.impl.m5.z2Z5z((com.applovin.impl.m5) target, (com.applovin.impl.m3) argument);
                break;
            // Catch-all: an out-of-range opcode runs this call instead of failing, so a wrong
            // opcode shows up later as a ClassCastException or an unrelated call.
            default:
                io.appmetrica.analytics.idsync.impl.n.a((io.appmetrica.analytics.idsync.impl.n) target,
                        (RequestConfig) argument);
                break;

        }
    }
}
