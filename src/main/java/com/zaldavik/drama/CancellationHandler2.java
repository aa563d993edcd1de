/*
 * Adapts a three-argument callback that, depending on the index, either hands the cause to a
 * stored one-argument function or releases a stored semaphore or mutex, and always returns Unit.
 */
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class CancellationHandler2 implements Function3 {
    public final int index;
    public final Object owner;

    public CancellationHandler2(final Object owner, final int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object cause, final Object value, final Object context) {
        final Object owner = this.owner;
        final int index = this.index;
        final Throwable throwable = (Throwable) cause;
        // The cause is cast to Throwable before this switch, so a non-Throwable cause fails in
        // both branches; index 0 needs a Function1 owner, and any other index needs a
        // SemaphoreAndMutexImpl.
        switch (index) {
            default: {
                ((SemaphoreAndMutexImpl) owner).release();
                return Unit.INSTANCE;
            }
            case 0: {
                final CoroutineContext coroutineContext = (CoroutineContext) context;
                ((Function1) owner).invoke(throwable);
                return Unit.INSTANCE;
            }
        }
    }

}
