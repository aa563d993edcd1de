package com.zaldavik.drama;

// Maps enum ordinals to the case labels of a switch over SearchMode.
public abstract class SearchModeSwitchMap {
    public static final int[] $SwitchMap$com$zaldavik$drama$SearchMode;

    static {
        int[] is = new int[SearchMode.values().length];
        try {
            is[SearchMode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zaldavik$drama$SearchMode = is;
    }
}
