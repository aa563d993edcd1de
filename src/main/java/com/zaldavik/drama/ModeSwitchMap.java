package com.zaldavik.drama;

/** Ordinal lookup table used by switches over {@link LoadStrategy}. */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$com$zaldavik$drama$Mode;

    static {
        int[] map = new int[LoadStrategy.values().length];
        // If PRIMARY is absent at run time the error is swallowed and its slot stays 0, which
        // means unmapped.
        try {
            map[LoadStrategy.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zaldavik$drama$Mode = map;
    }
}
