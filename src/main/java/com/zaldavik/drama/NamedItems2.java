package com.zaldavik.drama;

import java.util.List;

/**
 * A change of a layout patch as {@link ItemsSerializer} reads and writes it: the id of the element it replaces
 * ({@link #value}) and the elements put in its place ({@link #items}, optional). The feed's NamedItems is another class
 * of that name.
 */
public final class NamedItems2 {
    public final String value;
    public final List items;

    public NamedItems2(String value, List items) {
        this.value = value;
        this.items = items;
    }
}
