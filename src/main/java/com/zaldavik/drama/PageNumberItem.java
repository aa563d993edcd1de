/*
 * Immutable list item carrying a priority number and a required flag, both set once in the
 * constructor.
 */
package com.zaldavik.drama;

public final class PageNumberItem extends ListItem {

    public final int priority;

    public final boolean required;

    public PageNumberItem(int priority, boolean required) {
        this.priority = priority;
        this.required = required;
    }
}
