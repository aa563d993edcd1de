/*
 * Node that holds one ExpressionHolder in a final field set at construction.
 */
package com.zaldavik.drama;

public final class SetStoredValueAction extends BaseNode {
    public final ExpressionHolder value;

    public SetStoredValueAction(ExpressionHolder value) {
        this.value = value;
    }
}
