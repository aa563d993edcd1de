package com.zaldavik.drama;

/** The url variant of a text-or-url value. */
public final class UrlValueItem extends ValueItem {
    public final ExpressionValue data;

    public UrlValueItem(ExpressionValue data) {
        this.data = data;
    }
}
