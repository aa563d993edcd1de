/*
 * Global layout listener that, on every layout pass, runs one library routine chosen by type
 * against the stored target object.
 */
package com.zaldavik.drama;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

import com.monetization.ads.nativeads.CustomizableMediaView;
import com.yandex.div.core.view2.AccessibilityListDelegate;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int type;
    public final Object target;

    public GlobalLayoutDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        // target is cast to the class its type expects, so a mismatched pair throws
        // ClassCastException; type 3 and any other unlisted value take the default branch.
        switch (this.type) {
            case 0:
                AccessibilityListDelegate.z2zz((AccessibilityListDelegate) this.target);
                break;
            case 1:
                AndroidComposeView.Companion companion = AndroidComposeView.Companion;
                ((AndroidComposeView) this.target).Z22();
                break;
            case 2:
                CustomizableMediaView.z2zz((CustomizableMediaView) this.target);
                break;
            default:
                com.vungle.ads.internal.ui.view.d.a((com.vungle.ads.internal.ui.view.d) this.target);
                break;
        }
    }
}
