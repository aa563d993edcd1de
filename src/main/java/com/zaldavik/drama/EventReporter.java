package com.zaldavik.drama;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class EventReporter implements Runnable {
    public final int type;
    public final String eventName;
    public final com.facebook.appevents.z2Zz5 payload;

    public EventReporter(String eventName, com.facebook.appevents.z2Zz5 payload, int type) {
        this.type = type;
        this.eventName = eventName;
        this.payload = payload;
    }

    /** Tracks an AppsFlyer event of [eventName] (ActionHandler2 12), as AnalyticsEvents' af_ events are. */
    public static void logEvent(String eventName) {
        AppsFlyerTracker.trackEvent(eventName);
    }

    @Override
    public final void run() {
        RemoteEventSender sender = RemoteEventSender.INSTANCE;
        com.facebook.appevents.z2Zz5 payload = this.payload;
        String eventName = this.eventName;
        switch (this.type) {
            case 0:
                Set set = CrashReporter.disabledClasses;
                if (!set.contains(EventStore.class)) {
                    try {
                        EventStore store = EventStore.INSTANCE;
                        store.add(eventName, payload);
                    } catch (Throwable th) {
                        CrashReporter.handleThrowable(EventStore.class, th);
                    }
                }
                break;
            default:
                Set set2 = CrashReporter.disabledClasses;
                if (!set2.contains(EventProcessor.class)) {
                    try {
                        List events = CollectionsKt.listOf(payload);
                        if (!set2.contains(RemoteEventSender.class)) {
                            try {
                                sender.send(2, eventName, events);
                            } catch (Throwable th) {
                                CrashReporter.handleThrowable(RemoteEventSender.class, th);
                            }
                        }
                        break;
                    } catch (Throwable th) {
                        CrashReporter.handleThrowable(EventProcessor.class, th);
                    }
                }
                break;
        }
    }
}
