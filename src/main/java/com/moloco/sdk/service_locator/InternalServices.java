/*
 * Lazily builds seven internal services, each through a BidTokenInitializer numbered 22 to 28, and
 * exposes the config and tracker through casting getters. Each object is created on its first
 * getValue() and reused afterwards. EventServices.getEventService reads internalConfig,
 * internalTracker and internalNetwork, so their first creation may happen there.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.InternalConfig;
import com.moloco.sdk.internal.services.InternalTracker;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class InternalServices {
    public static final Lazy internalConfig = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(22));
    public static final Lazy internalTracker = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(23));
    public static final Lazy internalStore = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(24));
    public static final Lazy internalNetwork = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(25));
    public static final Lazy internalClock = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(26));
    public static final Lazy internalScheduler = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(27));
    public static final Lazy internalMetrics = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(28));

    /**
     * The cast throws ClassCastException if initializer 23 yields another type, and the same holds
     * for initializer 22 in getInternalConfig.
     */
    public static InternalTracker getInternalTracker() {
        return (InternalTracker) internalTracker.getValue();
    }

    public static InternalConfig getInternalConfig() {
        return (InternalConfig) internalConfig.getValue();
    }
}
