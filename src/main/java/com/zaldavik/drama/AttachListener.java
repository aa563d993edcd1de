package com.zaldavik.drama;

import android.view.View;
import android.view.ViewGroup;

/** The window listener {@link AttachedViews#attach} registers for a root group ({@code kind} 0); what it does on a window's views is not in the tree. */
public final class AttachListener implements ViewListener {
    public final int kind;
    public final AttachedViews owner;
    public final ViewGroup group;

    public AttachListener(int kind, AttachedViews owner, ViewGroup group) {
        this.kind = kind;
        this.owner = owner;
        this.group = group;
    }

    @Override
    public void onViewAttached(View view) {
    }

    @Override
    public void onViewDetached(View view) {
    }
}
