/*
 * Typed value that carries a set of query parameters as its source, fixed at construction.
 */
package com.zaldavik.drama;

public final class SourceQuery extends TypedValue2 {
    public final QueryParams source;

    public SourceQuery(QueryParams source) {
        super();
        this.source = source;
    }
}
