package com.zaldavik.drama;

/** Matches a style rule's selector (an {@link IndexedList} of filters) against an element (NotPredicate). */
public final class ConditionEvaluator {
    private ConditionEvaluator() {
    }

    /** Whether every filter of the selector matches the element. */
    public static boolean evaluate(IndexedList selector, EvaluationContext ctx) {
        for (Object filter : selector.list) {
            if (!((NodeFilter) filter).matches(ctx)) return false;
        }
        return true;
    }
}
