/*
 * Process-wide holder: a volatile SdkInstance slot, whose writes are visible to every thread, a
 * singleton INSTANCE, and three lazy objects built by BidTokenInitializer 29 and
 * ServiceInitializer 0 and 1.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkInstance;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceHolder {
    public static volatile SdkInstance instance;
    public static final ServiceHolder INSTANCE = new ServiceHolder();
    public static final Lazy bidTokenService = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(29));
    public static final Lazy lazyService = LazyKt.lazy(new ServiceInitializer(0));
    public static final Lazy lazyDependency = LazyKt.lazy(new ServiceInitializer(1));
}
