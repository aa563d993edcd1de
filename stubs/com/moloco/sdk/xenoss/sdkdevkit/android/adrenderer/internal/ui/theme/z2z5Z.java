// Stand-in for the Moloco SDK (not served in a build that holds what the tree calls): the ad
// renderer's Compose theme, called under its renamed name. It styles nothing: it shows the content as it is.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class z2z5Z {
    private z2z5Z() {
    }

    /** The theme around {@code content} (dark or not); {@code changed} holds the caller's change flags. */
    public static void z2zz(boolean darkTheme, Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
