/*
 * Blocks a caller until a bound service delivers its binder or a timeout passes.
 * onServiceConnected puts the binder into a one-slot queue, and awaitBinder, allowed once per
 * instance, polls that queue and returns null if nothing arrives within timeoutMs.
 */
package com.zaldavik.drama;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

// ═══════════════════════════════════════════════════════════════════════════════
// SERVICE CONNECTION
// ═══════════════════════════════════════════════════════════════════════════════

public final class BinderWaiter implements ServiceConnection {

    public final long timeoutMs;
    public final LinkedBlockingQueue binderQueue;
    public boolean bound;

    public BinderWaiter(long timeoutMs) {
        this.bound        = false;
        // Capacity 1: a second connection callback blocks in put until the first binder has been
        // taken.
        this.binderQueue  = new LinkedBlockingQueue(1);
        this.timeoutMs    = timeoutMs;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            binderQueue.put(service);
        } catch (InterruptedException ignored) { }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    public final IBinder awaitBinder() throws InterruptedException {
        // A second call throws, since the one binder may already have been consumed.
        if (bound) {
            throw new IllegalStateException();
        }
        bound = true;
        return (IBinder) binderQueue.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }
}
