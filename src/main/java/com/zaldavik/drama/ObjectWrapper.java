/*
 * A DivVariant that carries one ExpressionBundle as its content, fixed at construction.
 */
package com.zaldavik.drama;

public final class ObjectWrapper extends DivVariant {
    public final ExpressionBundle content;

    public ObjectWrapper(ExpressionBundle expressionBundle) {
        this.content = expressionBundle;
    }
}
