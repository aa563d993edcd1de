/*
 * Maps ControlStatus2 ordinals to switch case numbers: ordinal 1 to 1, 0 to 2, and 2 to 3; every
 * other entry stays 0.
 */
package com.zaldavik.drama;

public abstract class OzSwitchMapHolder2 {
    /**
     * Sized by the number of ControlStatus2 constants; the writes below assume there are at least
     * three.
     */
    public static final int[] $SwitchMap$com$zaldavik$drama$SwitchState = new int[ControlStatus2.values().length];

    static {
        try {
            $SwitchMap$com$zaldavik$drama$SwitchState[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zaldavik$drama$SwitchState[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zaldavik$drama$SwitchState[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
