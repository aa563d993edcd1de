/*
 * Maps ItemMode ordinals to switch case numbers: PRIMARY maps to 1 and every other constant stays
 * at 0, so no case matches them.
 */
package com.zaldavik.drama;

public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$com$zaldavik$drama$ItemMode;

    static {
        int[] ordinals = new int[ItemMode.values().length];
        // Catching NoSuchFieldError keeps the table usable, with PRIMARY unmapped, if that
        // constant is absent at run time.
        try {
            ordinals[ItemMode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$zaldavik$drama$ItemMode = ordinals;
    }
}
