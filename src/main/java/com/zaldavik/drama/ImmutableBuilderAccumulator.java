/*
 * Adds an element to one of four Guava immutable builders, with the builder kind fixed by the int
 * given at construction. As a BiConsumer it takes the builder first and the element second, so it
 * can serve as a collector's accumulator.
 */
package com.zaldavik.drama;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

public final class ImmutableBuilderAccumulator implements BiConsumer {
    public final int builderKind;

    public ImmutableBuilderAccumulator(int i) {
        this.builderKind = i;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.builderKind) {
            case 0:
                ((ImmutableList.Builder) obj).add(obj2);
                return;
            case 1:
                ((ImmutableSet.Builder) obj).add(obj2);
                return;
            case 2:
                ((ImmutableRangeSet.Builder) obj).add((Range) obj2);
                return;
            // Any kind other than 0, 1 or 2, negatives included, is treated as a sorted-set
            // builder.
            default:
                ((ImmutableSortedSet.Builder) obj).add(obj2);
                return;
        }
    }
}
