/*
 * A Runnable whose fields serve two unrelated jobs, picked by mode. Mode 0 runs one upload pass
 * for a transport context. It first runs a guarded step over the event store. It then logs and
 * updates state when a connected network exists, or runs a different guarded step when offline.
 * onComplete is always called at the end. Any other mode reads the fields as an m, two strings and
 * an int, and forwards them to a static call on m.
 */
package com.zaldavik.drama;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadTask implements Runnable {
    public final int mode;
    public final Object uploader;
    public final Object transportContext;
    public final int attempt;
    public final Object onComplete;

    public UploadTask(
            Object uploader, int attempt, Object transportContext, Object onComplete, int mode) {
        this.mode = mode;
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attempt = attempt;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Uploader uploader = (Uploader) this.uploader;
                TransportContext transportContext = (TransportContext) this.transportContext;
                int attempt = this.attempt;
                Runnable onComplete = (Runnable) this.onComplete;
                SynchronizationGuard guard = uploader.guard;
                try {
                    EventStore eventStore = uploader.eventStore;
                    // Runs the event-store step as a critical section of the uploader's guard,
                    // before the network is checked.
                    guard.runCriticalSection(new CallbackAdapter(eventStore, 26));
                    // The "connectivity" service yields the ConnectivityManager; a null or
                    // disconnected active network sends the work down the offline branch.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.logAndUpdateState(transportContext, attempt);
                    } else {
                        // When offline, the attempt is not logged; a guarded step is built from
                        // the uploader, context and attempt instead.
                        guard.runCriticalSection(
                                new com.facebook.internal.zZ22Z(
                                        uploader, transportContext, attempt, 4));
                    }
                } catch (SynchronizationException e) {
                    // If the guard fails, the context is rescheduled with the attempt count raised
                    // by one, so attempt 2 becomes 3.
                    uploader.workScheduler.schedule(transportContext, attempt + 1);
                } finally {
                    // finally runs onComplete after success, after the offline path and after a
                    // SynchronizationException; any other exception still propagates once it has
                    // run.
                    onComplete.run();
                }
                break;
            default:
                // A nonzero mode needs the constructor to receive an m, two strings and an int in
                // the matching slots, or the casts throw.
                com.applovin.impl.sdk.m.z2Z5z(
                        (com.applovin.impl.sdk.m) this.uploader,
                        (String) this.transportContext,
                        this.attempt,
                        (String) this.onComplete);
                break;
        }
    }
}
