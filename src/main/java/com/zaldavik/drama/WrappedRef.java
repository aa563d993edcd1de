/*
 * BaseNode that holds a reference to one SourceNode, set at construction.
 */
package com.zaldavik.drama;

public final class WrappedRef extends BaseNode {
    public final SourceNode source;

    public WrappedRef(SourceNode source) {
        this.source = source;
    }
}
