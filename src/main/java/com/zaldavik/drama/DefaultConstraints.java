package com.zaldavik.drama;

import androidx.compose.ui.unit.Constraints;

public abstract class DefaultConstraints {
    public static final int ZERO_INT = 0;
    public static final long ZERO_CONSTRAINTS;

    static {
        Constraints.z2Z5z.getClass();
        ZERO_CONSTRAINTS = Constraints.Companion.z2z5Z(0, 0);
    }
}
