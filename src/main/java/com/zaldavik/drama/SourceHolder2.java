/*
 * Wraps one SourceValue in a ValueContainer, fixed at construction.
 */
package com.zaldavik.drama;

public final class SourceHolder2 extends ValueContainer {
    public final SourceValue source;

    public SourceHolder2(SourceValue source) {
        this.source = source;
    }
}
