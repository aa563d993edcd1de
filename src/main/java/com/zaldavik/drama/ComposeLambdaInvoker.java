/*
 * Acts as a two-argument Kotlin function that Compose calls with a Composer and an Integer,
 * replaying a captured composable call. The constructor stores four captured objects and a flags
 * value. kind selects the target: 0 invokes a ComposableLambdaImpl with three captured arguments,
 * and any other value calls Z2Zz.z2zz with a z2z5Z, a Function0, a Function6 and a Modifier. Both
 * branches set bit 1 in the flags before the call and return Unit.
 */
package com.zaldavik.drama;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.Z2Zz;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

/**
 * Lambda trampoline for Compose. Holds captured arguments and
 * delegates to the composable target with bridged parameters.
 */
public final class ComposeLambdaInvoker implements Function2 {

    public final Object target;
    public final Object callback;
    public final Object contentBuilder;
    public final Object modifier;
    public final int changedFlags;
    public final int kind;

    /**
     * Arguments map by position: first to target, second to callback, third to contentBuilder,
     * fourth to modifier, fifth to changedFlags and last to kind. The parameter names do not
     * describe the stored roles.
     */
    public ComposeLambdaInvoker(Object itemTemplate_a, Object itemTemplate_b, Object divViewState_view, Object parsingErrorLogger, int alignmentVertical, int i) {
        this.kind = i;
        this.target = itemTemplate_a;
        this.callback = itemTemplate_b;
        this.contentBuilder = divViewState_view;
        this.modifier = parsingErrorLogger;
        this.changedFlags = alignmentVertical;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((ComposableLambdaImpl) this.target).invoke(this.callback, this.contentBuilder, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.z2z5Z z2z5z = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.z2z5Z) this.target;
                // Unlike case 0, the flags skip updateChangedFlags here and only get bit 1 set.
                Z2Zz.z2zz(z2z5z, (Function0) this.callback, (Function6) this.contentBuilder, (Modifier) this.modifier, (Composer) obj, this.changedFlags | 1);
                return Unit.INSTANCE;
        }
    }
}
