/*
 * Wraps a fixed collection in a one-argument function whose behaviour is chosen by kind. Kinds 0
 * and 1 report whether the argument is in the collection, and kind 2 reports whether it is not.
 * Any other kind treats the argument as a List and keeps only the elements that the collection
 * also contains.
 */
package com.zaldavik.drama;

import android.os.Parcelable;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 集合条件匹配器
 * 功能：根据 kind 对构造时传入的集合执行包含检查、序列 minus 判断或 retainAll
 */
public final class CollectionPredicate implements Function1 {
    public final int kind; // 分支标识（0/1:包含检查 2:序列minus判断 其他:retainAll）
    public final Collection collection; // 基准集合

    public CollectionPredicate(Collection collection, int kind) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object p1) {
        Collection collection = this.collection;
        switch (this.kind) {
            case 0:
                int persistentListMarker = AbstractPersistentList.$stable;
                // Kinds 0 and 1 give the same answer; for example, with the collection {a, b},
                // invoke(a) is true and invoke(c) is false.
                return collection.contains(p1);
            case 1:
                int vectorBuilderMarker = PersistentVectorBuilder.$stable;
                return collection.contains(p1);
            case 2:
                // Negated membership: with {a, b}, invoke(c) returns true and invoke(a) returns
                // false.
                return !collection.contains(p1);
            default:
                List list = (List) p1;
                Parcelable.Creator<SnapshotStateList<Object>> creator = SnapshotStateList.CREATOR;
                // The argument list is changed in place, and the returned Boolean is retainAll's
                // "changed" flag, not a match result. For example, [a, c] against {a, b} becomes
                // [a] and returns true. The argument must be a mutable List, or the cast or the
                // call fails.
                return list.retainAll(collection);
        }
    }
}
