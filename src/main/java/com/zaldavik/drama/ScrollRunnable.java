/*
 * Scrolls the owning fragment's list, chosen by kind. Kind 0 smooth-scrolls to position 0. Any
 * other kind checks that the view model is non-null and calls smoothScrollBy with zero offsets.
 */
package com.zaldavik.drama;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final BaseListFragment owner;

    public ScrollRunnable(int kind, BaseListFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final void run() {
        switch (kind) {
            case 0: {
                ((ListBinding) owner.getBinding()).recyclerView.smoothScrollToPosition(0);
                break;
            }
            default: {
                BaseListFragment fragment = owner;
                RecyclerView recyclerView = ((ListBinding)fragment.getBinding()).recyclerView;
                ((ScreenViewModel)fragment.getViewModel()).getClass();
                // Both offsets are 0, so the list is asked to move by no distance.
                recyclerView.smoothScrollBy(0, 0);
                break;
            }
        }
    }
}
