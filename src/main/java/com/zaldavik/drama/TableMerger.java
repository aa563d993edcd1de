/*
 * Accumulates elements into a Guava Table, in the manner of a collector accumulator, taking the
 * row key, column key and value from each element through the supplied functions and combining
 * collisions with mergeFunction.
 */
package com.zaldavik.drama;

import com.google.common.base.Preconditions;
import com.google.common.collect.Table;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class TableMerger implements BiConsumer {
    public final BinaryOperator mergeFunction;
    public final Function valueFunction;
    public final Function rowKeyFunction;
    public final Function columnKeyFunction;

    public TableMerger(Function rowKeyFunction, Function columnKeyFunction, Function valueFunction, BinaryOperator mergeFunction) {
        this.rowKeyFunction = rowKeyFunction;
        this.columnKeyFunction = columnKeyFunction;
        this.valueFunction = valueFunction;
        this.mergeFunction = mergeFunction;
    }

    @Override
    public final void accept(Object target, Object t) {
        Table table = (Table) target;
        Object rowKey = this.rowKeyFunction.apply(t);
        Object columnKey = this.columnKeyFunction.apply(t);
        Object value = this.valueFunction.apply(t);
        // A null value fails with NullPointerException before the table is read or changed.
        Preconditions.checkNotNull(value);
        Object existingInCell = table.get(rowKey, columnKey);
        // For an empty cell, the value is stored as is and mergeFunction is not called.
        if (existingInCell == null) {
            table.put(rowKey, columnKey, value);
        } else {
            Object merged = this.mergeFunction.apply(existingInCell, value);
            // A null merge result clears the cell; with a summing merge, 2 then 3 leaves 5 stored,
            // while a merge returning null removes the entry.
            if (merged == null) {
                table.remove(rowKey, columnKey);
            } else {
                table.put(rowKey, columnKey, merged);
            }
        }
    }
}
