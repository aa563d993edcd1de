/*
 * Composable callback that stores three arguments plus change flags and, when invoked with a
 * Composer, forwards them to one of four composable functions chosen by type. Type 0 runs a stored
 * composable lambda with the modifier and extra values. Types 1 and 2 call UI functions that take
 * lambdas, or a string with a content scale. Any other type renders a WebView. The flag value is
 * passed on with its low bit set; for type 0 it first goes through updateChangedFlags.
 */
package com.zaldavik.drama;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {

    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and any other value takes the
     * default WebView branch.
     */
    public final int type;

    public final Object modifier;
    public final Object extra;

    public final Object content;

    public final int flags;

    @Override
    public final Object invoke(Object obj2, Object obj3) {
        int i2 = this.type;
        Composer composer = (Composer) obj2;
        Integer num = (Integer) obj3;
        switch (i2) {
            case 0:
                ((Number) obj3).intValue();
                ((ComposableLambdaImpl) this.content).invoke(this.modifier, this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.Z522Z.z2Z5z((Function1) this.content, (Modifier) this.modifier, (Function1) this.extra, composer, this.flags | 1);
                return Unit.INSTANCE;
            case 2:
                ((Number) obj3).intValue();
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.z2zz5.z2Z5z((String) this.content, (ContentScale) this.modifier, (Modifier) this.extra, composer, this.flags | 1);
                return Unit.INSTANCE;
            default:
                num.getClass();
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.z2z5Z.z2zz((WebView) this.content, (Modifier) this.modifier, (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ZZZ52) this.extra, composer, this.flags | 1);
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments arrive in content, modifier, extra, flags, type order, which differs from the
     * field declaration order.
     */
    public ComposableRenderer(Object obj, Object obj2, Object obj3, int i2, int i3) {
        this.type = i3;
        this.content = obj;
        this.modifier = obj2;
        this.extra = obj3;
        this.flags = i2;
    }

}
