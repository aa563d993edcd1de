package com.zaldavik.drama;

import java.util.ArrayList;

/** Holds a list store that AdQualityTask kind 0 empties. */
public final class ListHolder {
    public final Store store = new Store();

    public static final class Store {
        public ArrayList items = new ArrayList();

        public final synchronized void setItems(ArrayList items) {
            this.items = items;
        }
    }
}
