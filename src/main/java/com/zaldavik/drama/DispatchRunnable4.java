/*
 * Defers one call until the runnable runs. The opcode chooses a call, target and argument are cast
 * to the types that call needs, and the pair is passed on. The constructor only stores the three
 * values. All the work happens in run, which can be invoked on whatever thread or queue the
 * runnable is given to. Opcodes 0 to 28 each have their own case. Every other value, negatives
 * included, goes to the default case. A target or argument that does not match the opcode's
 * expected types fails with ClassCastException when run executes, not when the runnable is built.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.webkit.WebView;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import yads.fh3;
import yads.lv2;
import yads.oi2;
import yads.r03;
import yads.t12;
import yads.ty1;
import yads.ug3;
import yads.uz1;
import yads.vz1;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the case in run. Only 0–28 are matched explicitly.
     */
    public final int opcode;
    /**
     * Usually the receiver or first parameter of the chosen call, though case 6 takes it as a
     * String.
     */
    public final Object target;
    /**
     * Passed as the single second value. A null passes the cast and reaches the callee as null.
     */
    public final Object argument;

    public DispatchRunnable4(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case performs exactly one call and then breaks, so a run never triggers more than
        // one callee.
        switch (opcode) {
            case 0:
                com.applovin.impl.n5.z2Z5z(
                        ((com.applovin.impl.n5) target),
                        ((AppLovinAdLoadListener) argument)
                );
                break;
            case 1:
                com.applovin.impl.n8.z2z5Z(
                        ((com.applovin.impl.n8) target),
                        ((String) argument)
                );
                break;
            case 2:
                com.applovin.impl.n8.zZ5Z2(
                        ((com.applovin.impl.n8) target),
                        ((WebView) argument)
                );
                break;
            case 3:
                com.applovin.impl.sdk.o.z2Z5z(
                        ((com.applovin.impl.sdk.o) target),
                        ((Long) argument)
                );
                break;
            case 4:
                com.applovin.impl.o3.z2zz(
                        ((com.applovin.impl.o3) target),
                        ((Context) argument)
                );
                break;
            case 5:
                ((oi2) target).b(
                        ((lv2) argument)
                );
                break;
            case 6:
                // The argument is cast to com.vungle.ads.internal.j1 first and then to Function1.
                // A value of any other type fails even if it implements Function1.
                com.vungle.ads.internal.util.p.a(
                        ((String) target),
                        ((Function1) (com.vungle.ads.internal.j1) argument)
                );
                break;
            case 7:
                com.applovin.impl.p2.z2Z5z(
                        ((com.applovin.impl.p2) target),
                        ((AppLovinAd)
                                argument)
                );
                break;
            case 8:
                com.applovin.impl.p2.zZ5Z5(
                        ((com.applovin.impl.p2) target),
                        ((com.applovin.impl.sdk.ad.b) argument)
                );
                break;
            case 9:
                com.applovin.impl.p2.z2Zz5(
                        ((com.applovin.impl.p2) target),
                        ((Context) argument)
                );
                break;
            case 10:
                com.inmobi.media.qj.a(
                        ((com.inmobi.media.Hj) target),
                        ((Bitmap) argument)
                );
                break;
            case 11:
                ((r03) target).a(
                        ((SurfaceTexture) argument)
                );
                break;
            case 12:
                ((Callback) target).result(
                        ((Result) argument)
                );
                break;
            case 13:
                ((yads.sj) target).b(
                        ((String) argument)
                );
                break;
            case 14:
                ((com.smartdigimkt.e4.t) target).a(
                        ((Runnable) argument)
                );
                break;
            case 15:
                ty1.a(
                        ((ty1) target),
                        ((yads.w4) argument)
                );
                break;
            case 16:
                com.applovin.impl.u4.zZ5Z2(
                        ((com.applovin.impl.u4) target),
                        ((com.applovin.impl.u4.b) argument)
                );
                break;
            case 17:
                ((ug3) target).a(
                        ((Exception) argument)
                );
                break;
            case 18:
                ((ug3) target).a(
                        ((fh3) argument)
                );
                break;
            case 19:
                ((ug3) target).b(
                        ((String) argument)
                );
                break;
            case 20:
                // Cases 20–23 call static uz1.a overloads. The argument cast picks the overload,
                // and the target is passed as an explicit parameter.
                uz1.a(
                        ((uz1) target),
                        ((yads.b4) argument)
                );
                break;
            case 21:
                uz1.a(
                        ((uz1) target),
                        ((ArrayList) argument)
                );
                break;
            case 22:
                uz1.a(
                        ((uz1) target),
                        ((vz1) argument)
                );
                break;
            case 23:
                uz1.a(
                        ((uz1) target),
                        ((t12) argument)
                );
                break;
            case 24:
                com.applovin.impl.v0.z2z5Z(
                        ((com.applovin.impl.v0) target),
                        ((Activity) argument)
                );
                break;
            case 25:
                com.applovin.impl.v2.Z25(
                        ((AppLovinAdClickListener) target),
                        ((AppLovinAd) argument)
                );
                break;
            case 26:
                com.applovin.impl.v2.Z522z(
                        ((AppLovinAdVideoPlaybackListener) target),
                        ((AppLovinAd) argument)
                );
                break;
            case 27:
                com.applovin.impl.v2.ZZZ2z(
                        ((com.applovin.impl.n2) target),
                        ((String) argument)
                );
                break;
            case 28:
                com.applovin.impl.v2.zZ22Z(
                        ((AppLovinNativeAdLoadListener) target),
                        ((AppLovinError) argument)
                );
                break;
            // Reached for any opcode outside 0–28. A mistyped opcode therefore becomes a native-ad
            // event call and most likely a ClassCastException.
            default:
                com.applovin.impl.v2.Z2Z2(
                        ((AppLovinNativeAdEventListener) target),
                        ((AppLovinNativeAd) argument)
                );
                break;
        }
    }
}
