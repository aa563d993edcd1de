/*
 * Lazily builds four core services, each through a ServiceInitializer given its own number from 9
 * to 12. Kotlin's lazy runs each initializer once, on the first getValue(), and caches the result.
 * The two getters cast that cached object to the type callers expect.
 */
package com.moloco.sdk.service_locator;

import com.zaldavik.drama.ConfigHolder6;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CoreServices {
    public static final Lazy coreService = LazyKt.lazy(new ServiceInitializer(9));
    public static final Lazy configService = LazyKt.lazy(new ServiceInitializer(10));
    public static final Lazy storageService = LazyKt.lazy(new ServiceInitializer(11));
    public static final Lazy transportService = LazyKt.lazy(new ServiceInitializer(12));

    /**
     * Throws ClassCastException if initializer 12 produced anything other than a
     * PersistentTransport.
     */
    public static PersistentTransport getTransportService() {
        return (PersistentTransport) transportService.getValue();
    }

    public static ConfigHolder6 getCoreService() {
        return (ConfigHolder6) coreService.getValue();
    }
}
