/*
 * Minimal map-like store contract: view the store as a map, clear it, and put many entries at
 * once.
 */
package com.zaldavik.drama;

import java.util.Map;

public interface KeyValueStore {
    Map asMap();

    void clear();

    void putAll(Map map);
}
