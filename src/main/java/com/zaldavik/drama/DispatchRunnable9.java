/*
 * Packs one deferred call into a Runnable: the constructor stores an opcode with two untyped
 * operands, and run later picks the call by opcode and casts both operands to the types that call
 * takes. Nothing is checked at construction, so a wrong pairing of opcode and operand types
 * surfaces only as a ClassCastException when run executes. Opcodes 0 to 28 each have their own
 * case and any other value goes to the default call, so no opcode is ignored.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;

import java.util.ArrayList;

import yads.aj2;
import yads.bj2;
import yads.cj2;
import yads.di3;
import yads.dj2;
import yads.ej2;
import yads.fa1;
import yads.lp2;
import yads.xa1;

public final class DispatchRunnable9 implements Runnable{

    /**
     * Selects the call in run; values outside 0 to 28 are not rejected but fall to the default
     * case.
     */
    public final int opcode;
    /**
     * First operand, cast to the first parameter of the chosen call; its type varies by opcode,
     * for example a Bitmap array for 11 and a ViewGroup for 21.
     */
    public final Object target;
    /**
     * Second operand, cast to the second parameter of the chosen call; depending on opcode it may
     * be a String, a view, a Context or a library type.
     */
    public final Object argument;

    /**
     * Only stores the three values; the call happens when run is invoked, on whatever thread runs
     * this.
     */
    public DispatchRunnable9(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case casts and forwards both operands in a single call and then breaks, so exactly
        // one call runs per invocation.
        switch (opcode) {
            case 0:
                com.mbridge.msdk.config.component.info.provider.subprovider.a.z2zz((com.mbridge.msdk.config.component.info.provider.subprovider.a) this.target, (com.mbridge.msdk.config.component.info.provider.listener.a) this.argument);
                break;
            case 1:
                com.mbridge.msdk.config.component.pipeline.a.z2z5Z((com.mbridge.msdk.config.component.pipeline.a) this.target, (com.mbridge.msdk.config.component.base.b) this.argument);
                break;
            case 2:
                com.applovin.impl.adview.a.z2zz((com.applovin.impl.adview.a) this.target, (MotionEvent) this.argument);
                break;
            case 3:
                com.applovin.impl.adview.a.Z2Z5((com.applovin.impl.adview.a) this.target, (WebView) this.argument);
                break;
            case 4:
                com.applovin.impl.adview.a.z2Zz2((com.applovin.impl.adview.a) this.target, (AppLovinAd) this.argument);
                break;
            case 5:
                // Opcodes 5 and 6 reach the same method name on aj2 and differ only in the
                // argument type, which picks the overload; 13 and 14, 19 and 20, 22 and 23, and 26
                // and 27 pair the same way.
                aj2.a((aj2) this.target, (yads.jg) this.argument);
                break;
            case 6:
                aj2.a((aj2) this.target, (yads.b4) this.argument);
                break;
            case 7:
                ((com.smartdigimkt.e4.b) this.target).g((String) this.argument);
                break;
            case 8:
                com.vungle.ads.internal.session.b.a((com.vungle.ads.internal.session.b) this.target, (String) this.argument);
                break;
            case 9:
                com.applovin.impl.sdk.nativeAd.b.z2Z5z((com.applovin.impl.sdk.nativeAd.b) this.target, (AppLovinNativeAdImpl) this.argument);
                break;
            case 10:
                com.applovin.impl.mediation.b.z2zz((com.applovin.impl.mediation.b) this.target, (com.applovin.impl.e3) this.argument);
                break;
            case 11:
                com.mbridge.msdk.config.dynamic.utils.image.b.z2zz((Bitmap[]) this.target, (ImageView) this.argument);
                break;
            case 12:
                com.mbridge.msdk.config.dynamic.utils.image.b.z2Zz5((ImageView) this.target, (com.mbridge.msdk.video.dynview.shape.a) this.argument);
                break;
            case 13:
                bj2.a((bj2) this.target, (yads.w4) this.argument);
                break;
            case 14:
                // Operand order is reversed here: the bj2 instance travels as the argument and the
                // other object as the target; opcodes 23 and 27 do the same.
                bj2.a((yads.k6) this.target, (bj2) this.argument);
                break;
            case 15:
                com.applovin.impl.mediation.c.z2zz((com.applovin.impl.mediation.c) this.target, (com.applovin.impl.e3) this.argument);
                break;
            case 16:
                com.vungle.ads.internal.load.c.a((com.vungle.ads.internal.load.g) this.target, (com.vungle.ads.internal.model.b) this.argument);
                break;
            case 17:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) this.target, (com.vungle.ads.internal.network.w) this.argument);
                break;
            case 18:
                io.appmetrica.analytics.impl.cd.a((io.appmetrica.analytics.impl.cd) this.target, (ArrayList) this.argument);
                break;
            case 19:
                cj2.a((cj2) this.target, (xa1) this.argument);
                break;
            case 20:
                cj2.a((cj2) this.target, (yads.b4) this.argument);
                break;
            case 21:
                di3.a((ViewGroup) this.target, (View) this.argument);
                break;
            case 22:
                dj2.a((dj2) this.target, (yads.w4) this.argument);
                break;
            case 23:
                dj2.a((yads.k6) this.target, (dj2) this.argument);
                break;
            case 24:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.z2Z5z((com.mbridge.msdk.config.component.info.provider.subprovider.e) this.target, (com.mbridge.msdk.config.component.info.provider.listener.a) this.argument);
                break;
            case 25:
                com.mbridge.msdk.config.component.info.provider.subprovider.e.z2zz((com.mbridge.msdk.config.component.info.provider.subprovider.e) this.target, (Context) this.argument);
                break;
            case 26:
                ej2.a((ej2) this.target, (lp2) this.argument);
                break;
            case 27:
                ej2.a((yads.b4) this.target, (ej2) this.argument);
                break;
            case 28:
            		fa1.z2zz((fa1) this.target, (yads.b8) this.argument);
            		break;
            // Catch-all: any opcode other than 0 through 28, negatives included, runs this call.
            default:
                yads.fd.a((yads.fd) this.target, (yads.le) this.argument);
                break;
        }
    }
}
