package com.zaldavik.drama;

import java.util.ArrayDeque;

public final class EntryPool {

    public final ArrayDeque queue;

    public EntryPool(int i) {
        switch (i) {
            case 1:
                this.queue = new ArrayDeque();
                return;
            default:
                this.queue = new ArrayDeque(0);
                return;
        }
    }
}
