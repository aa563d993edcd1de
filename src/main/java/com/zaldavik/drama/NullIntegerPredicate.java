/*
 * Predicate that is true only for a null argument; a non-null value must be an Integer, or the
 * cast throws ClassCastException.
 */
package com.zaldavik.drama;

import java.util.Objects;
import java.util.function.Predicate;

public final class NullIntegerPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return Objects.isNull((Integer) obj);
    }
}
