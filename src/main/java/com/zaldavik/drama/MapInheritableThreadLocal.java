/*
 * Gives each child thread its own shallow HashMap copy of the parent's map, so key changes in one
 * thread don't show in the other. A null map stays null.
 */
package com.zaldavik.drama;

import java.util.HashMap;
import java.util.Map;

public final class MapInheritableThreadLocal extends InheritableThreadLocal {
    @Override
    public final Object childValue(Object obj) {
        Map map = (Map) obj;
        Map mapCopyOf;

        if (map == null) {
            mapCopyOf = null;
        } else {
            mapCopyOf = new HashMap<>(map);
        }

        return mapCopyOf;
    }
}
