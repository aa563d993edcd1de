/*
 * Holds a SizeReadyCallback with an Executor so that equals-based and hashed collections match
 * entries on the callback alone.
 */
package com.zaldavik.drama;

import com.bumptech.glide.request.target.SizeReadyCallback;
import java.util.concurrent.Executor;

/** Pairs a callback with an {@link Executor}; equality and hashing use only the callback. */
public final class ExecutorKey {

    public final SizeReadyCallback lookupKey;

    public final Executor executor;

    public ExecutorKey(SizeReadyCallback lookupKey, Executor executor) {
        this.lookupKey = lookupKey;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object o) {
        // Two keys with the same callback but different executors are equal; lookupKey must be
        // non-null, or this and hashCode throw NullPointerException.
        if (o instanceof ExecutorKey) {
            ExecutorKey other = (ExecutorKey) o;
            return lookupKey.equals(other.lookupKey);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return lookupKey.hashCode();
    }
}
