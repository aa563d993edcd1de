/*
 * A comparison operator over two chained handlers whose mode flag decides its sense. Mode 0 tests
 * for "not equal" and any other mode tests for "equal", and every comparison method flips its
 * result by this one flag.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ComparisonRule extends ComparisonOperator {
    public final int mode;

    public ComparisonRule(ChainedHandler chainedHandler, ChainedHandler chainedHandler2, int i) {
        super(chainedHandler, chainedHandler2, 1);
        this.mode = i;
    }

    @Override
    public final String describe() {
        switch (this.mode) {
            case 0:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public final boolean equalTo(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Compares references, not equals(), so two distinct objects with equal values
                // count as different.
                return obj != obj2;
            default:
                return obj == obj2;
        }
    }

    @Override
    public final boolean matchesResult(int i) {
        switch (this.mode) {
            case 0:
                // i is a compare-style result where zero means equal; for example, mode 0 given 0
                // returns false.
                return i != 0;
            default:
                return i == 0;
        }
    }

    @Override
    public final boolean compareStrings(String str, String str2) {
        switch (this.mode) {
            case 0:
                // str must be non-null or this throws NullPointerException; str2 may be null.
                return !str.equals(str2);
            default:
                return str.equals(str2);
        }
    }

    /** A comparison (opType 1) is never evaluated as arithmetic. */
    @Override
    public final Number arithmetic(Number a, Number b) {
        throw new UnsupportedOperationException();
    }
}
