/*
 * Keeps five lazily built error-related objects, each made by a BidTokenInitializer with a
 * distinct number from 15 to 19, and casts two of them on request. Each is created on its first
 * getValue() and reused afterwards.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorReporter;
import com.moloco.sdk.internal.services.ErrorHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ErrorServices {
    public static final Lazy errorConfig = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(15));
    public static final Lazy errorReporter = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(16));
    public static final Lazy errorHandler = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(17));
    public static final Lazy errorLogger = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(18));
    public static final Lazy errorSink = LazyKt.lazy(new com.moloco.sdk.internal.services.bidtoken.BidTokenInitializer(19));

    /**
     * Returns the object held in errorLogger, not errorReporter, cast to ErrorReporter, so
     * initializer 18 decides whether the cast succeeds.
     */
    public static ErrorReporter getErrorReporter() {
        return (ErrorReporter) errorLogger.getValue();
    }

    public static ErrorHandler getErrorHandler() {
        return (ErrorHandler) errorHandler.getValue();
    }
}
