package com.zaldavik.drama;

import kotlin.jvm.functions.Function2;

/**
 * What the list's {@link VisibleItemTracker} calls when an item has come fully into view (kind 3): the item's
 * position and view go on to the callback the {@link InterstitialAdAdapter} was made with (its {@code first}).
 */
public final class WatcherCallback implements Function2 {
    public final InterstitialAdAdapter owner;
    public final int kind;

    public WatcherCallback(InterstitialAdAdapter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position, Object view) {
        return ((Function2) this.owner.first).invoke(position, view);
    }
}
