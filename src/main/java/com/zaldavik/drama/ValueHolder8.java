package com.zaldavik.drama;

public final class ValueHolder8 implements Runnable {
    public final DelegateAction delegate;
    // The ad-quality monitor's kinds (AdQualityTask): 17 an ad unit's owner, manager and session key; 4 a play
    // request (event params, play data, adapter, callbacks)
    public final int kind;
    public final Object owner;
    public final Object manager;
    public final Object key;
    public final Object extra;

    public ValueHolder8(DelegateAction action) {
        this.delegate = action;
        this.kind = 0;
        this.owner = null;
        this.manager = null;
        this.key = null;
        this.extra = null;
    }

    public ValueHolder8(int kind, Object owner, Object manager, Object key, Object extra) {
        this.delegate = null;
        this.kind = kind;
        this.owner = owner;
        this.manager = manager;
        this.key = key;
        this.extra = extra;
    }

    /** Posted for a play request (kind 4): no line of the tree tells what the event params do with it. */
    @Override
    public final void run() {
    }
}
