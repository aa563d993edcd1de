package com.zaldavik.drama;

import java.util.HashSet;

/** The protocol values an {@link AdQualityManager} has been told of, by key ({@link IndexedAction} kind 18 marks one). */
public final class ProtocolValueStore {
    public final HashSet<String> keys = new HashSet<>();

    public synchronized void mark(String key) {
        this.keys.add(key);
    }
}
