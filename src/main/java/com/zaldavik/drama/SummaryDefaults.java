package com.zaldavik.drama;

import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen;

/** The default of a drama summary's player view (StateUpdateAction reads it): none until one is set. */
public final class SummaryDefaults {
    public static Deartdgmen defaultValue;
}
