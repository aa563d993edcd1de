/*
 * Returns a freshly built collection or stream on each get(), using the kind to decide how to cast
 * the stored source: 0 builds a list multimap, 1 a set multimap, 2 a TreeMultiset ordered by a
 * comparator, and any other kind wraps a Kotlin Sequence as a java.util.stream.Stream.
 */
package com.zaldavik.drama;

import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.TreeMultiset;

import java.util.Comparator;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

public final class CollectionSupplier implements Supplier {
    public final int kind;
    public final Object source;

    /**
     * Source comes first and kind second; a source whose type does not match its kind fails with
     * ClassCastException inside get().
     */
    public CollectionSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Object builder = this.source;
                return ((MultimapBuilder.ListMultimapBuilder) builder).build();
            }
            case 1: {
                Object builder = this.source;
                return ((MultimapBuilder.SetMultimapBuilder) builder).build();
            }
            case 2: {
                Object comparator = this.source;
                return TreeMultiset.create((Comparator) comparator);
            }
            default: {
                Object sequence = this.source;
                return StreamsKt.asStream((Sequence) sequence);
            }
        }
    }
}
