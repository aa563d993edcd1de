/*
 * A BaseDataSource that only carries the ExpressionHolder5 it is given, as its source.
 */
package com.zaldavik.drama;

public final class DataSourceWrapper extends BaseDataSource {

    public final ExpressionHolder5 source;

    public DataSourceWrapper(ExpressionHolder5 expressionHolder5) {
        this.source = expressionHolder5;
    }
}
