/*
 * Builds FrameLayout parameters for a 32 dp square button with a 16 dp right margin and a bottom
 * margin the caller chooses, all converted to pixels.
 */
package com.zaldavik.drama;

import android.widget.FrameLayout;

public abstract class ButtonLayouts {
    public static final FrameLayout.LayoutParams createButtonParams(int bottomDp) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                DimensionUtils.dpToPx(32),
                DimensionUtils.dpToPx(32));
        lp.gravity = 8388693;
        lp.bottomMargin = DimensionUtils.dpToPx(bottomDp);
        lp.rightMargin = DimensionUtils.dpToPx(16);
        return lp;
    }
}
