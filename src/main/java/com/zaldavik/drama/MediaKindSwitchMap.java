package com.zaldavik.drama;

public abstract class MediaKindSwitchMap {
    public static final int[] $SwitchMap$com$zaldavik$drama$MediaKind;

    static {
        int[] map = new int[MediaKind.values().length];
        try {
            MediaKind videoKind = MediaKind.VIDEO;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zaldavik$drama$MediaKind = map;
    }
}
