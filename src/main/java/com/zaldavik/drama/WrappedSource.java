/*
 * BaseResult that carries a single FieldPairTemplate3 as its source.
 */
package com.zaldavik.drama;

public final class WrappedSource extends BaseResult {
    public final FieldPairTemplate3 source;

    public WrappedSource(FieldPairTemplate3 source) {
        this.source = source;
    }
}
