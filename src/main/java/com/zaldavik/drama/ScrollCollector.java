/*
 * A flow collector that a list fragment uses for two Unit signals, with the mode choosing the
 * behavior. Mode 0 asks the fragment's visible-item tracker to report what is on screen. Any other
 * mode scrolls the fragment's RecyclerView back to the top. Each emission returns Unit without
 * suspending, so the collector never holds up the flow.
 */
package com.zaldavik.drama;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ScrollCollector implements FlowCollector {
    public final int mode;
    public final BaseListFragment owner;

    public ScrollCollector(int mode, BaseListFragment baseListFragment) {
        this.mode = mode;
        this.owner = baseListFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                Unit unit = (Unit) value;
                InterstitialAdAdapter iLRDListener = this.owner.scrollListenerHolder;
                // When no holder is set the signal is dropped. The holder's second element must be
                // a VisibleItemTracker, or the cast throws.
                if (iLRDListener != null) {
                    ((VisibleItemTracker) iLRDListener.second).reportVisibleItems();
                }
                return Unit.INSTANCE;
            }
            default: {
                Unit unit = (Unit) value;
                BaseListFragment fragment = this.owner;
                RecyclerView.LayoutManager layoutManager = ((ListBinding) fragment.getBinding()).recyclerView.getLayoutManager();
                LinearLayoutManager manager;
                // Only a LinearLayoutManager can report the first visible position; with any other
                // manager, or none, the signal does nothing.
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                // For example, with item 3 first visible the list smooth-scrolls to the top, while
                // with item 40 first visible it jumps to 0 and posts a ScrollTask to the view's
                // queue.
                if (manager != null) {
                    // Near the top a smooth scroll is enough; farther down jump first, then finish after layout.
                    if (manager.findFirstVisibleItemPosition() < 5) {
                        ((ListBinding) fragment.getBinding()).recyclerView.smoothScrollToPosition(0);
                    } else {
                        ((ListBinding) fragment.getBinding()).recyclerView.scrollToPosition(0);
                        ((ListBinding) fragment.getBinding()).recyclerView.post(new ScrollTask(0, fragment));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
