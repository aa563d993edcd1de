/*
 * Adapts a two-argument function to one of six comparison helpers, chosen once by the kind given
 * at construction. Both arguments are cast to Comparable before dispatch, so a non-Comparable
 * argument throws ClassCastException before any helper runs.
 */
package com.zaldavik.drama;

import java.util.function.BiFunction;

public final class ComparableOperator implements BiFunction {
    public final int kind;

    /**
     * The kind is fixed for the life of the instance, so one instance always routes to the same
     * helper.
     */
    public ComparableOperator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o, final Object o2) {
        final Comparable left = (Comparable)o;
        final Comparable right = (Comparable)o2;
        // Kinds 0 to 4 each map to their own helper; every other value, including negatives, falls
        // through to the default helper.
        switch (this.kind) {
            case 0: {
                return com.mbridge.msdk.config.component.common.express.operator.f.zZ5Z2(left, right);
            }
            case 1: {
                return com.mbridge.msdk.config.component.common.express.operator.f.z2z5Z(left, right);
            }
            case 2: {
                return com.mbridge.msdk.config.component.common.express.operator.f.zZ5Z5(left, right);
            }
            case 3: {
                return com.mbridge.msdk.config.component.common.express.operator.f.z2zz(left, right);
            }
            case 4: {
                return com.mbridge.msdk.config.component.common.express.operator.f.z2Z5z(left, right);
            }
            default: {
                return com.mbridge.msdk.config.component.common.express.operator.f.z2Zz5(left, right);
            }
        }
    }
}
