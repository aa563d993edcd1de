/*
 * Keeps a process-wide list of event listeners and delivers each TrackingEvent to them in list
 * order. If a listener throws, its failure is captured and delivery continues with the next one.
 */
package com.zaldavik.drama;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LifecycleDispatcher2 {

    /**
     * Copy-on-write, so listeners can be added or removed during a dispatch. A running loop keeps
     * walking the snapshot taken when it started.
     */
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    /**
     * Returns true when at least one listener is registered.
     */
    public static boolean hasCallbacks() {
        StringDecoder.xorDecode(new byte[]{}, CipherKeysC.key);
        return !listeners.isEmpty();
    }

    public static void dispatchEvent(TrackingEvent event) {
        CopyOnWriteArrayList listeners = LifecycleDispatcher2.listeners;
        if (!listeners.isEmpty()) {
            // Each element is cast to EventListener2 as it is read, outside the try. A listener of
            // another type therefore throws ClassCastException and aborts the whole dispatch.
            for (EventListener2 listener : (CopyOnWriteArrayList<EventListener2>) listeners) {
                Object result;
                // Each call is wrapped as a kotlin Result: Unit on success, or a Failure holding
                // the Throwable, which is unpacked just below.
                try {
                    Result.Companion companion = Result.Companion;
                    listener.onEvent(event);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    result = ResultKt.createFailure(th);
                }
                // A failing listener does not stop the others.
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    AnalyticsLogger logger = AnalyticsLogger.DEFAULT;
                    StringDecoder.xorDecode(new byte[]{}, CipherKeysC.key);
                    error.getMessage();
                    logger.getClass();
                }
            }
        }
    }
}
