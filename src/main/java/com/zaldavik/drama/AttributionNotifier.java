/*
 * Delivers one attribution value to every non-null read listener in a list when run. Both kind
 * branches run the same loop.
 */
package com.zaldavik.drama;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionReadListener;

import java.util.ArrayList;

public final class AttributionNotifier implements Runnable {
    public final int kind;
    /**
     * The list is raw, and each element is cast to OnAttributionReadListener. A non-listener
     * element throws ClassCastException and stops delivery to the listeners after it.
     */
    public final ArrayList listeners;
    public final AdjustAttribution attribution;

    public AttributionNotifier(ArrayList listeners, AdjustAttribution attribution, int kind) {
        this.kind = kind;
        this.listeners = listeners;
        this.attribution = attribution;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // Iterates the caller's list directly, so adding or removing listeners while the
                // loop runs can raise ConcurrentModificationException.
                for (Object element : listeners) {
                    OnAttributionReadListener listener = (OnAttributionReadListener) element;
                    // Null slots are skipped rather than failing the whole notification.
                    if (listener != null) {
                        listener.onAttributionRead(attribution);
                    }
                }
            }
            default -> {
                for (Object element : listeners) {
                    OnAttributionReadListener listener = (OnAttributionReadListener) element;
                    if (listener != null) {
                        listener.onAttributionRead(attribution);
                    }
                }
            }
        }
    }
}
