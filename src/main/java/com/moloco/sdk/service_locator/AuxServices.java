/*
 * Holds one auxiliary config, built on its first getValue() by a ServiceInitializer given 13 and
 * reused afterwards.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AuxServices {
    public static final Lazy auxConfig = LazyKt.lazy(new ServiceInitializer(13));
}
