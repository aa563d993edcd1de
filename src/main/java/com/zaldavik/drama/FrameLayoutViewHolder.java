package com.zaldavik.drama;

import android.widget.FrameLayout;

/** Pager item that shows a loaded native ad, held in its own frame. */
public final class FrameLayoutViewHolder extends BaseViewHolder {
    public final FrameLayout frameLayout;
    public final int kind = 2;

    public FrameLayoutViewHolder(FrameLayout frameLayout) {
        super();
        this.frameLayout = frameLayout;
    }

    @Override
    public final int getType() {
        return this.kind;
    }
}
