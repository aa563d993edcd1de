/*
 * Headers implementation with no entries, shared through the single EMPTY instance: get returns
 * null for every key, entries is an empty set, and isEmpty is always true.
 */
package com.zaldavik.drama;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;

public final class EmptyHeaders implements Headers {
    public static final EmptyHeaders EMPTY = new EmptyHeaders();

    @Override
    public final String get(String key) {
        return null;
    }

    @Override
    public final Set entries() {
        return SetsKt.emptySet();
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final String toString() {
        return "Headers " + entries();
    }

    @Override
    public final void forEach(Function2 action) {
            // Delegates iteration to HeaderUtils.forEachEntry with this empty instance.
            HeaderUtils.forEachEntry(this, action);
        }
}
