/*
 * Builds once, at class load, an int table sized to CoverSource's constant count, with slot 1 set
 * to 1 for switch lookups.
 */
package com.zaldavik.drama;

public abstract class MediaKindSwitchMap {
    public static final int[] $SwitchMap$com$zaldavik$drama$MediaKind;

    static {
        int[] map = new int[CoverSource.values().length];
        try {
            CoverSource videoKind = CoverSource.VIDEO;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zaldavik$drama$MediaKind = map;
    }
}
