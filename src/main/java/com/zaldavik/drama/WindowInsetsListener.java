/*
 * Routes window inset callbacks to one of two static handlers chosen by a fixed mode. It returns
 * whatever insets that handler produces.
 */
package com.zaldavik.drama;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int mode;
    public final Object target;

    public WindowInsetsListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (mode) {
            case 0:
                // The target's type must match the mode: an l_2 for mode 0 and a yo otherwise. A
                // mismatch throws ClassCastException when insets arrive.
                return com.applovin.impl.g8.z2zz((com.applovin.impl.sdk.l_2) this.target, view, windowInsets);
            default:
                return com.inmobi.media.yo.a((com.inmobi.media.yo) this.target, view, windowInsets);
        }
    }
}
