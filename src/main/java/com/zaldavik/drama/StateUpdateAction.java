/*
 * Four-argument function that casts its inputs to DramaSummary, Boolean and two Integers, reads
 * SummaryDefaults.defaultValue, and returns Unit without using any of them.
 */
package com.zaldavik.drama;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen;

public final class StateUpdateAction implements Function4 {
    @Override
    public final Object invoke(Object summary, Object flag, Object first, Object second) {
        // A wrong argument type throws ClassCastException in these casts, and the getClass calls
        // that follow reject a null flag or Integer with NullPointerException.
        DramaSummary dramaSummary = (DramaSummary) summary;
        ((Boolean) flag).getClass();
        ((Integer) first).getClass();
        ((Integer) second).getClass();
        // Reading the field forces SummaryDefaults to be initialised.
        Deartdgmen defaultValue = SummaryDefaults.defaultValue;
        return Unit.INSTANCE;
    }
}
