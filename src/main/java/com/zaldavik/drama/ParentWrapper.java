/*
 * Wraps an ExpressionValueB as a ValueItem, holding it in a single final field.
 */
package com.zaldavik.drama;

public final class ParentWrapper extends ValueItem {

    public final ExpressionValueB data;

    public ParentWrapper(ExpressionValueB data) {
        this.data = data;
    }
}
