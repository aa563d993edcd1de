/*
 * Node filter that passes only when none of its listed conditions hold.
 */
package com.zaldavik.drama;

import java.util.Iterator;
import java.util.List;

public final class NotPredicate implements NodeFilter {
    public List conditions;

    @Override
    public final String toString() {
        return "not(" + this.conditions + ")";
    }

    @Override
    public final boolean matches(EvaluationContext ctx) {
        // An empty list matches, a null list throws NullPointerException, and elements must be
        // IndexedList.
        Iterator it = this.conditions.iterator();

        // fails as soon as any condition in the 'not' list matches
        while (it.hasNext()) {
            if (ConditionEvaluator.evaluate((IndexedList) it.next(), ctx)) return false;
        }

        return true;
    }
}
