/*
 * Captures a composable lambda together with its thirteen arguments and two packed change masks,
 * so the runtime can replay it as a two-argument function when a scope recomposes. invoke takes
 * the composer from its first argument and ignores the integer. It then rebuilds the change masks
 * and re-invokes the lambda with the stored arguments.
 */
package com.zaldavik.drama;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final ComposableLambdaImpl content;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;
    public final Object arg10;
    public final Object arg11;
    public final Object arg12;
    public final Object arg13;
    /**
     * Packed change masks from the original composable call. updateChangedFlags converts them
     * before each replay.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ComposeLambdaWrapper(ComposableLambdaImpl content,
                         Object arg1, Object arg2, Object arg3, Object arg4, Object arg5,
                         Object arg6, Object arg7, Object arg8, Object arg9, Object arg10,
                         Object arg11, Object arg12, Object arg13, int changedFlags, int changedFlags2) {
        this.content = content;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
        this.arg11 = arg11;
        this.arg12 = arg12;
        this.arg13 = arg13;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        
        // OR-ing 1 into the first mask sets the force bit, so the replayed lambda runs instead of
        // skipping.
        content.invoke(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10,
                arg11, arg12, arg13, composer, changed | 1, changed2);
        return Unit.INSTANCE;
    }
}
