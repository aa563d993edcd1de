package com.zaldavik.drama;

/**
 * Value wrapper, extends ExpressionValue2, holds a ExpressionValue
 * 值wrapper，继承 ExpressionValue2，持有 ExpressionValue
 */
public final class ValueWrapper4 extends ExpressionValue2 {
    /**
     * Source data
     * 源数据
     */
    public final ExpressionValue source;

    /**
     * Constructor, initializes source data
     * 构造方法，initialize源数据
     */
    public ValueWrapper4(ExpressionValue data) {
        source = data;
    }
}
