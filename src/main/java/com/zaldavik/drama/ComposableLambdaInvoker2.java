/*
 * Captures a ComposableLambdaImpl, seventeen arguments and two packed change-flag words, and
 * exposes them as a Function2 taking a Composer and an Integer. Each invoke passes the stored
 * arguments in their original order, then the supplied composer and two recomputed flag words, and
 * returns Unit.
 */
package com.zaldavik.drama;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvoker2 implements Function2 {
    public final ComposableLambdaImpl lambda;

    public final Object p1;

    public final Object p2;

    public final Object p3;

    public final Object p4;

    public final Object p5;

    public final Object p6;

    public final Object p7;

    public final Object p8;

    public final Object p9;

    public final Object p10;

    public final Object p11;

    public final Object p12;

    public final Object p13;

    public final Object p14;

    public final Object p15;

    public final Object p16;

    public final Object p17;

    /**
     * First packed change-flag word for the captured arguments; it is never forwarded as stored
     * but is passed through updateChangedFlags on every invoke.
     */
    public final int changed;

    public final int changed1;

    public ComposableLambdaInvoker2(ComposableLambdaImpl composableLambdaImpl, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, Object obj12, Object obj13, Object obj14, Object obj15, Object obj16, Object obj17, int i, int i2) {
        this.lambda = composableLambdaImpl;
        this.p1 = obj;
        this.p2 = obj2;
        this.p3 = obj3;
        this.p4 = obj4;
        this.p5 = obj5;
        this.p6 = obj6;
        this.p7 = obj7;
        this.p8 = obj8;
        this.p9 = obj9;
        this.p10 = obj10;
        this.p11 = obj11;
        this.p12 = obj12;
        this.p13 = obj13;
        this.p14 = obj14;
        this.p15 = obj15;
        this.p16 = obj16;
        this.p17 = obj17;
        this.changed = i;
        this.changed1 = i2;
    }

    // Re-invokes the composable lambda with the captured arguments on recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only unboxed and its value discarded; the flags passed on come
        // from the captured fields instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // updateChangedFlags adjusts the recorded flags for a re-invocation, and OR-ing 1 also
        // sets the lowest bit of the first word; the second word gets no extra bit.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        this.lambda.invoke(this.p1, this.p2, this.p3, this.p4, this.p5, this.p6, this.p7, this.p8, this.p9, this.p10, this.p11, this.p12, this.p13, this.p14, this.p15, this.p16, this.p17, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
