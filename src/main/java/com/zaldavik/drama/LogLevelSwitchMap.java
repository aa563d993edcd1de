/*
 * Maps each admaster log level ordinal to a fixed case number from 1 to 5, so switches over this
 * array stay correct if the enum's declaration order changes.
 */
package com.zaldavik.drama;

/**
 * Switch map for the ordinals of the admaster log level enum.
 */
public abstract class LogLevelSwitchMap {
    /**
     * Sized by values() so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$cc$admaster$android$m4 = new int[cc.admaster.android.m4.values().length];

    static {
        // A NoSuchFieldError for a missing constant leaves only its slot at 0.
        try {
            $SwitchMap$cc$admaster$android$m4[cc.admaster.android.m4.LevelDebug.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cc$admaster$android$m4[cc.admaster.android.m4.LevelWarning.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cc$admaster$android$m4[cc.admaster.android.m4.LevelError.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cc$admaster$android$m4[cc.admaster.android.m4.LevelNone.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cc$admaster$android$m4[cc.admaster.android.m4.LevelInfo.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
