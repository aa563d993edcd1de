/*
 * A shared, stateless parameter set with no entries. entries() yields an empty set, isEmpty and
 * isDefault always report true, and toString prints "Parameters []". equals accepts any
 * ParameterSet that reports itself empty, so an empty instance of another implementation compares
 * equal to this one.
 */
package com.zaldavik.drama;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;

public final class EmptyParameterSet implements ParameterSet {

    public static final EmptyParameterSet INSTANCE = new EmptyParameterSet();

    @Override
    public final Set entries() {
        return SetsKt.emptySet();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is decided only by emptiness, not by the class, so the comparison works with
        // any other empty ParameterSet.
        return (obj instanceof ParameterSet) && ((ParameterSet) obj).isEmpty();
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final String toString() {
        Set entries = entries();
        StringBuilder sb = new StringBuilder();
        sb.append("Parameters ");
        sb.append(entries);
        return sb.toString();
    }

    @Override
    public final boolean isDefault() {
        return true;
    }

    @Override
    public final void invokeWith(Function2 function2) {
        // Iteration goes through the shared HeaderUtils helper over this set, just as it does for
        // non-empty sets.
        HeaderUtils.forEachEntry(this, function2);
    }
}
