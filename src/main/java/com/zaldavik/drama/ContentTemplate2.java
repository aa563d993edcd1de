/*
 * Wraps a single ArrayValue as the content of an expression value.
 */
package com.zaldavik.drama;

public final class ContentTemplate2 extends ExpressionValue2 {
    public final ArrayValue content;

    public ContentTemplate2(ArrayValue arrayValue) {
        this.content = arrayValue;
    }
}
