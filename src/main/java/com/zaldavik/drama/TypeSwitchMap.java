/*
 * Fills a lookup table from ItemType ordinals once, when the class loads. PRIMARY gets 1,
 * SECONDARY gets 2, and any other constant keeps 0, which a switch over the table sends to its
 * default case.
 */
package com.zaldavik.drama;

public abstract class TypeSwitchMap {
    // Maps ItemType ordinals to switch case labels.
    public static final int[] $SwitchMap$com$zaldavik$drama$ItemType;

    static {
        int[] ordinals = new int[ItemType.values().length];
        try {
            ordinals[ItemType.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[ItemType.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$zaldavik$drama$ItemType = ordinals;
    }
}
