/*
 * Holds two lazily built shared values and launches coroutine work in the scope supplied by the
 * second one.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public abstract class CoroutineUtils {

    /**
     * SYNCHRONIZED mode builds the value once, even when several threads ask for it first at the
     * same time.
     */
    public static final Lazy sharedLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ConfigValueProvider(1));

    public static final Lazy scopeLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ConfigValueProvider(2));

    /**
     * Wraps the block in a SuspendBlockRunner and starts it at once with DEFAULT start and no
     * extra context, so it runs in the scope's own context; the first call also creates
     * scopeLazy's value.
     */
    public static void launchInScope(Function1 function1) {
        BuildersKt.launch((CoroutineScope) scopeLazy.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlockRunner(function1, null));
    }
}
