/*
 * Immutable pairing of a JobHolder with an int tag named promise.
 */
package com.zaldavik.drama;

public final class TaggedValue {
    public final JobHolder payload;
    public final int promise;

    public TaggedValue(JobHolder jobHolder, int i) {
        this.payload = jobHolder;
        this.promise = i;
    }
}
