/*
 * Wraps a Compose content call as a two-argument function that receives a Composer and an Integer
 * change mask. Both constructors store the same set of values in shared Object fields and record
 * which one was used in kind; invoke later casts the fields back. Kind 0 forwards the values to a
 * ComposableLambdaImpl and recomputes the changed flags from the stored ones. Kind 1 passes them,
 * with the stored composable, to zz5zz.z2Z5z under a fixed mask.
 */
package com.zaldavik.drama;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Z522z;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.v;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.z2z5z;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.z2Zz5;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.zz5zz;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function2;

public final class AdRenderLambda implements Function2 {
    /**
     * 0 when built by the first constructor, 1 by the second; selects the branch in invoke.
     */
    public final int kind;
    public final Object onEvent;
    public final Object onDismiss;
    public final Object adConfig;
    public final Object onClose;
    public final Object activity;
    public final Object vastAd;
    public final Object mraid;
    public final Object webView;
    public final Object render;
    public final ComposableLambdaImpl composable;
    /**
     * In kind 0 these are changed flags passed through updateChangedFlags; in kind 1 it is the int
     * that follows mraidWebView, forwarded as an ordinary argument.
     */
    public final int flags;

    /**
     * Arguments do not map to fields in order: obj4 goes to onEvent, obj7 to adConfig, obj9 to
     * onClose. Kind 0 reads the fields back in this same order, so the composable's parameters
     * stay lined up only if both places change together.
     */
    public AdRenderLambda(ComposableLambdaImpl composableLambdaImpl, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, int i) {
        this.kind = 0;
        this.composable = composableLambdaImpl;
        this.activity = obj;
        this.vastAd = obj2;
        this.mraid = obj3;
        this.onEvent = obj4;
        this.onDismiss = obj5;
        this.webView = obj6;
        this.adConfig = obj7;
        this.render = obj8;
        this.onClose = obj9;
        this.flags = i;
    }

    /**
     * Types are erased to Object on storage, and invoke's default branch casts each field back. A
     * value stored here must keep the type it is cast to there, or the cast throws
     * ClassCastException.
     */
    public AdRenderLambda(Activity activity, z2z5z vastAd, v mraidWebView, int i, Function1 function1, Function0 function0, z2Zz5 composeViewFactory, Z522z mraidBridge, Function11 function11, ComposableLambdaImpl composableLambdaImpl, Function0 function02, int i2) {
        this.kind = 1;
        this.activity = activity;
        this.vastAd = vastAd;
        this.mraid = mraidWebView;
        this.flags = i;
        this.onEvent = function1;
        this.onDismiss = function0;
        this.webView = composeViewFactory;
        this.adConfig = mraidBridge;
        this.render = function11;
        this.composable = composableLambdaImpl;
        this.onClose = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed but its value is not used. The lowest bit is
                // ORed onto the updated stored flags.
                this.composable.invoke(this.activity, this.vastAd, this.mraid, this.onEvent, this.onDismiss, this.webView, this.adConfig, this.render, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
            default:
                Activity activity = (Activity) this.activity;
                z2z5z vastAd = (z2z5z) this.vastAd;
                ComposableLambdaImpl composableLambdaImpl = this.composable;
                Function0 function0 = (Function0) this.onClose;
                // Unlike kind 0, the incoming mask is ignored and the constant 24577 is passed as
                // the changed flags.
                zz5zz.z2Z5z(activity, vastAd, (v) this.mraid, this.flags, (Function1) this.onEvent, (Function0) this.onDismiss, (z2Zz5) this.webView, (Z522z) this.adConfig, (Function11) this.render, composableLambdaImpl, function0, composer, 24577);
                return Unit.INSTANCE;
        }
    }
}
