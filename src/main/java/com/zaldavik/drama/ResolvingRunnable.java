/*
 * A Runnable that resolves a CallbackToFutureAdapter completer with the result of a Kotlin
 * Function0. The cancelled flag is shared with whoever created the runnable, and setting it before
 * run stops the computation from starting.
 */
package com.zaldavik.drama;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class ResolvingRunnable implements Runnable {
    public final int variant;
    public final AtomicBoolean cancelled;
    public final CallbackToFutureAdapter.Completer completer;
    public final Function0 computation;

    public ResolvingRunnable(AtomicBoolean cancelled, CallbackToFutureAdapter.Completer completer, Function0 computation, int variant) {
        this.variant = variant;
        this.cancelled = cancelled;
        this.completer = completer;
        this.computation = computation;
    }

    @Override
    public final void run() {
        // The two branches are identical, so variant does not affect what run does.
        switch (variant) {
            case 0:
                CallbackToFutureAdapter.Completer completer = this.completer;
                Function0 computation = this.computation;
                // The flag is checked only once, before the computation starts. If it is already
                // set, the completer is left untouched, so the cancelling side must resolve or
                // cancel the future itself. A cancel that arrives during invoke does not stop the
                // computation.
                if (!this.cancelled.get()) {
                    try {
                        Object result = computation.invoke();
                        completer.set(result);
                    } catch (Throwable throwable) {
                        completer.setException(throwable);
                    }
                }
                return;
            default:
                CallbackToFutureAdapter.Completer otherCompleter = this.completer;
                Function0 otherComputation = this.computation;
                if (!this.cancelled.get()) {
                    try {
                        Object result = otherComputation.invoke();
                        otherCompleter.set(result);
                    } catch (Throwable throwable) {
                        otherCompleter.setException(throwable);
                    }
                }
                return;
        }
    }
}
