/*
 * A scroll-change callback shared by two kinds of view. Type 0 treats the view as an
 * AndroidComposeView, any other type treats it as a Vungle ad view, and each scroll change
 * forwards to that view's handler.
 */
package com.zaldavik.drama;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int type;
    public final ViewGroup view;

    public ScrollChangedListener(ViewGroup viewGroup, int i) {
        this.type = i;
        this.view = viewGroup;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        AndroidComposeView androidComposeView;
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException if the view does not match the type chosen at
                // construction.
                androidComposeView = (AndroidComposeView) this.view;
                androidComposeView.Z22();
                return;
            default:
                // Every type other than 0 takes this path, so the view must be of the Vungle view
                // type here.
                com.vungle.ads.internal.ui.view.d.b((com.vungle.ads.internal.ui.view.d) this.view);
                return;
        }
    }
}
