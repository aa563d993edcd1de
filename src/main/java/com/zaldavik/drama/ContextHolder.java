/*
 * FilterNode subclass carrying one UrlData value, fixed at construction and never reassigned.
 */
package com.zaldavik.drama;

public final class ContextHolder extends FilterNode {
    public final UrlData context;

    public ContextHolder(UrlData context) {
        this.context = context;
    }
}
