/*
 * Holds one lazily built object, created once by a BidTokenInitializer given 21 on first access.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ExtraServices {
    public static final Lazy extraService = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(21));
}
