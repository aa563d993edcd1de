/*
 * Lookup table that maps EntryKind ordinals to the case numbers 1 to 8 used by switch statements
 * over EntryKind.
 */
package com.zaldavik.drama;

public abstract class EntryKindSwitchMap {
    /**
     * The array has one slot per EntryKind constant. Ordinals not assigned below, such as 3 and 4,
     * stay 0, which matches no case, so they fall to a default branch.
     */
    public static final int[] $SwitchMap$com$zaldavik$drama$EntryKind = new int[EntryKind.values().length];

    static {
        try {
            // Each assignment has its own try, so a NoSuchFieldError on one entry leaves the
            // others filled. For example, ordinal 1 maps to case 1 and ordinal 0 to case 2.
            $SwitchMap$com$zaldavik$drama$EntryKind[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zaldavik$drama$EntryKind[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zaldavik$drama$EntryKind[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zaldavik$drama$EntryKind[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zaldavik$drama$EntryKind[8] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zaldavik$drama$EntryKind[9] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zaldavik$drama$EntryKind[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zaldavik$drama$EntryKind[7] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
