package com.zaldavik.drama;

/**
 * Value wrapper, extends WrappedValue, holds a UrlExpression
 * 值wrapper，继承 WrappedValue，持有 UrlExpression
 */
public final class ValueWrapper4 extends WrappedValue {
    /**
     * Source data
     * 源数据
     */
    public final UrlExpression source;

    /**
     * Constructor, initializes source data
     * 构造方法，initialize源数据
     */
    public ValueWrapper4(UrlExpression data) {
        source = data;
    }
}
