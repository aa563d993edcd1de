package com.zaldavik.drama;

/** A holder of the monitor's services (AdQualityTask kind 1) and the action it runs when invoked (kind 23). */
public final class ValueHolderWrapper {
    public final Object holder;
    public final Runnable action;

    public ValueHolderWrapper(Object holder, Runnable action) {
        this.holder = holder;
        this.action = action;
    }

    public final void invoke() throws Exception {
        if (this.action != null) {
            this.action.run();
        }
    }
}
