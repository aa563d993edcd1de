/*
 * Fills a table once, at class load, that maps each Proxy.Type ordinal to a case number: DIRECT is
 * 1, HTTP is 2, and any other type stays 0.
 */
package com.zaldavik.drama;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    // Maps Proxy.Type ordinals to switch case indices.
    static {
        int[] map = new int[Proxy.Type.values().length];
        // Catching NoSuchFieldError lets the class load on a runtime that lacks one of these
        // constants, leaving its slot at 0.
        try {
            map[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = map;
    }
}
