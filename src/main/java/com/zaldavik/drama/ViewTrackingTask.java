/*
 * SafeRunnable that notifies every listener in the owning registry's startedItems list about a
 * view. Kind 0 reports an attach and any other kind reports a detach. The registry stays locked
 * for the whole loop, so other code that locks the registry waits until every listener has been
 * called.
 */
package com.zaldavik.drama;

import android.view.View;

import java.util.ArrayList;

public final class ViewTrackingTask extends SafeRunnable {

    public final int kind;

    public final ViewHolderWrapper holder;

    public final View view;

    /**
     * Only 0 is treated specially; every other category value means detach.
     */
    public ViewTrackingTask(ViewHolderWrapper holder, View view, int category) {
        this.kind = category;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void runTask() {
        int index = 0;
        switch (this.kind) {
            case 0: {
                // holder.value must be a ViewHolderHost, and its owner registry supplies the
                // listeners.
                ViewRegistry registry = ((ViewHolderHost) this.holder.value).owner;
                View view = this.view;
                synchronized (registry) {
                    ArrayList firstList = registry.startedItems;
                    // The size is read once before the loop. A listener that adds to the list on
                    // this thread, which the reentrant lock allows, is skipped this pass. A
                    // removal during the loop can make a later get go out of range.
                    int size = firstList.size();
                    while (index < size) {
                        Object item = firstList.get(index);
                        index++;
                        ((ViewListener) item).onViewAttached(view);
                    }
                }
                return;
            }
            default: {
                // Same walk as case 0, but each listener gets onViewDetached.
                ViewRegistry secondRegistry = ((ViewHolderHost) this.holder.value).owner;
                View secondView = this.view;
                synchronized (secondRegistry) {
                    ArrayList secondList = secondRegistry.startedItems;
                    int secondSize = secondList.size();
                    while (index < secondSize) {
                        Object item = secondList.get(index);
                        index++;
                        ((ViewListener) item).onViewDetached(secondView);
                    }
                }
                return;
            }
        }
    }
}
