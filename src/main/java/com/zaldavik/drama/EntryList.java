/*
 * Holds one mutable list, empty at first, that callers fill directly.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class EntryList {
    public final ArrayList items = new ArrayList<>();
}
