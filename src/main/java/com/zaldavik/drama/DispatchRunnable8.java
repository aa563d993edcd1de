/*
 * Handles one AnalyticsEvent in one of two ways chosen by kind: kind 0 turns the event into a map
 * and serializes it with the shared Gson, and any other kind queues it with RequestScheduler.
 */
package com.zaldavik.drama;

import java.util.LinkedHashMap;

public final class DispatchRunnable8 implements Runnable {
    public final int kind;
    public final AnalyticsEvent event;

    public DispatchRunnable8(AnalyticsEvent analyticsEvent, int i) {
        this.kind = i;
        this.event = analyticsEvent;
    }

    @Override
    public final void run() {
        AnalyticsEvent analyticsEvent = this.event;
        switch (this.kind) {
            case 0:
                Logger2 appLogger = Logger2.instance;
                StringDecoder.xorDecode(new byte[]{}, LogKeys.key);
                LinkedHashMap map = analyticsEvent.toMap();
                GsonProvider.GSON.toJson(map);
                appLogger.getClass();
                return;
            default:
                String name = analyticsEvent.name;
                // Names that match RequestScheduler.pattern go to the retry queue, which is
                // processed at once. All others join the pending queue, increment pendingCount and
                // make sure a worker is running.
                if (RequestScheduler.pattern.matches(name)) {
                    RequestScheduler.retryQueue.addLast(analyticsEvent);
                    RequestScheduler.processRetryQueue();
                } else {
                    RequestScheduler.pendingQueue.addLast(analyticsEvent);
                    RequestScheduler.pendingCount++;
                    RequestScheduler.ensureWorker();
                }
                return;
        }
    }
}
