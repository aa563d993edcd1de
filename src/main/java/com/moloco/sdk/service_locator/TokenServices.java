/*
 * Holds the bid token factory, created once on first access by a BidTokenInitializer given 20.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TokenServices {
    public static final Lazy bidTokenFactory = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(20));
}
