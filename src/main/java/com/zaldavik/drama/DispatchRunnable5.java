/*
 * Defers a call to the static L0.a overload, passing the captured owner, view, delay, flag and
 * config. mode selects the overload: 0 casts view to Activity, and every other value casts it to
 * gi.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.view.KeyEvent;

public final class DispatchRunnable5 implements Runnable {
    public final int mode;
    public final com.inmobi.media.L0 owner;
    /**
     * Declared as KeyEvent.Callback so one field can hold an Activity for mode 0 or a gi
     * otherwise; if the object does not match the mode, the cast in run throws ClassCastException.
     */
    public final KeyEvent.Callback view;
    public final long delayMillis;
    public final boolean flag;
    public final com.inmobi.media.Th config;

    public DispatchRunnable5(com.inmobi.media.L0 owner, KeyEvent.Callback view, long delayMillis, boolean flag, com.inmobi.media.Th config, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
        this.delayMillis = delayMillis;
        this.flag = flag;
        this.config = config;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                boolean flag = this.flag;
                com.inmobi.media.Th config = this.config;
                com.inmobi.media.L0.a(this.owner, (Activity) this.view, this.delayMillis, flag, config);
                return;
            default:
                com.inmobi.media.L0.a(this.owner, (com.inmobi.media.gi) this.view, this.delayMillis, this.flag, this.config);
        }
    }
}
