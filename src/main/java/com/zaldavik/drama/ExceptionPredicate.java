/*
 * Gives a Boolean verdict on a failed request, as a Function3 of the request, a job holder and the
 * throwable. Only the throwable affects the answer. Timeout types answer with the flag given at
 * construction, and everything else depends on whether the raw cause is a cancellation.
 */
package com.zaldavik.drama;

import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;

import io.ktor.client.plugins.HttpRequestTimeoutException;
import kotlin.jvm.functions.Function3;
import org.slf4j.Logger;

public final class ExceptionPredicate implements Function3 {
    public final boolean cancelResult;

    public ExceptionPredicate(boolean cancelResult) {
        this.cancelResult = cancelResult;
    }

    @Override
    public final Object invoke(Object context, Object holder, Object throwable) {
        AdRequest2 adRequest2 = (AdRequest2) context;
        JobHolder jobHolder = (JobHolder) holder;
        Throwable cause = (Throwable) throwable;
        Logger logger3 = RetryLogging.logger;
        // The timeout checks use the unwrapped throwable, but the cancellation check below uses
        // the raw cause. For example, a plain IOException gives true, and a bare
        // CancellationException that does not unwrap to a timeout gives false.
        Throwable unwrapCancellation = PermissionUtils.unwrapCancellation(cause);
        // Timeouts follow the configured flag; anything else counts unless it was a cancellation.
        if (!(unwrapCancellation instanceof HttpRequestTimeoutException) && !(unwrapCancellation instanceof ConnectTimeoutException)) {
            if (!(unwrapCancellation instanceof SocketTimeoutException)) {
                return Boolean.valueOf(!(cause instanceof CancellationException));
            }
        }
        return Boolean.valueOf(this.cancelResult);
    }
}
