/*
 * Compose restart lambda that replays a captured composable call. It stores eighteen arguments and
 * two change-flag words when it is created. When the runtime invokes it with a Composer, it
 * forwards them all to the wrapped ComposableLambdaImpl. The arguments keep the same positions
 * each time, so recomposition repeats the original call exactly.
 */
package com.zaldavik.drama;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSceneLambda implements Function2 {
    /**
     * Fields are declared in sorted order, but the constructor assigns obj to capturedArg1 through
     * obj18 to capturedArg18, and that numbering fixes the order in which they are forwarded.
     */
    public final Object capturedArg1;
    public final Object capturedArg10;
    public final Object capturedArg11;
    public final Object capturedArg12;
    public final Object capturedArg13;
    public final Object capturedArg14;
    public final Object capturedArg15;
    public final Object capturedArg16;
    public final Object capturedArg17;
    public final Object capturedArg18;
    public final Object capturedArg2;
    public final Object capturedArg3;
    public final Object capturedArg4;
    public final Object capturedArg5;
    public final Object capturedArg6;
    public final Object capturedArg7;
    public final Object capturedArg8;
    public final Object capturedArg9;
    public final int changedBits;
    public final int changedBits1;
    public final ComposableLambdaImpl composableLambda;

    public ComposableSceneLambda(ComposableLambdaImpl composableLambdaImpl, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, Object obj12, Object obj13, Object obj14, Object obj15, Object obj16, Object obj17, Object obj18, int i, int i2) {
        this.composableLambda = composableLambdaImpl;
        this.capturedArg1 = obj;
        this.capturedArg2 = obj2;
        this.capturedArg3 = obj3;
        this.capturedArg4 = obj4;
        this.capturedArg5 = obj5;
        this.capturedArg6 = obj6;
        this.capturedArg7 = obj7;
        this.capturedArg8 = obj8;
        this.capturedArg9 = obj9;
        this.capturedArg10 = obj10;
        this.capturedArg11 = obj11;
        this.capturedArg12 = obj12;
        this.capturedArg13 = obj13;
        this.capturedArg14 = obj14;
        this.capturedArg15 = obj15;
        this.capturedArg16 = obj16;
        this.capturedArg17 = obj17;
        this.capturedArg18 = obj18;
        this.changedBits = i;
        this.changedBits1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flags word gets bit 0 forced on after updateChangedFlags; the second word
        // is passed with its flags updated but otherwise as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits) | 1;
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits1);
        // The argument order must match the wrapped lambda's arity: eighteen values, then the
        // composer, then the two flag words.
        this.composableLambda.invoke(this.capturedArg1, this.capturedArg2, this.capturedArg3, this.capturedArg4, this.capturedArg5, this.capturedArg6, this.capturedArg7, this.capturedArg8, this.capturedArg9, this.capturedArg10, this.capturedArg11, this.capturedArg12, this.capturedArg13, this.capturedArg14, this.capturedArg15, this.capturedArg16, this.capturedArg17, this.capturedArg18, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
