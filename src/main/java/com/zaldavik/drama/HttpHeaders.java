/*
 * A string multimap built from a Map, whose toString prints "Headers " followed by its entries.
 */
package com.zaldavik.drama;

import java.util.Map;

public final class HttpHeaders extends StringMultiMap implements PlayerConstants {
    @Override
    public final String toString() {
        return "Headers " + entries();
    }

    public HttpHeaders(Map map) {
        super(map);
    }
}
