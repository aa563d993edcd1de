/*
 * Holds a lazy object from a BidTokenInitializer given 14, and builds new Z instances from shared
 * media and error services.
 */
package com.moloco.sdk.service_locator;

import com.facebook.internal.Z;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCache;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ReportingServices {
    public static final Lazy reporter = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(14));

    /**
     * Each call returns a new Z. Reading the media cache first forces it to be built before the
     * error reporter.
     */
    public static Z createReporter() {
        MediaCache value = (MediaCache) MediaServices.mediaCache.getValue();
        com.moloco.sdk.internal.error.ErrorReporter errorReporter = ErrorServices.getErrorReporter();
        return new Z(12, value, errorReporter);
    }
}
