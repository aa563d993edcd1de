/*
 * Evaluates a two-operand expression node whose operands come from the left and right handlers
 * passed to CompositeKey. Subclasses supply the operator through four hooks: arithmetic for opType
 * 0, and matchesResult, compareStrings and equalTo for the comparison path.
 */
package com.zaldavik.drama;

import java.math.BigDecimal;

public abstract class ComparisonOperator extends CompositeKey {
    /**
     * 0 selects arithmetic on both operands as numbers; any other value selects comparison.
     */
    public final int opType;

    public ComparisonOperator(ChainedHandler y, ChainedHandler y2, int i) {
        super(y, y2);
        this.opType = i;
    }

    public abstract boolean equalTo(Object originalA, Object originalB);

    @Override
    public final EvalResult evaluate(BridgeResponder originalA, BridgeContext originalB) {
        switch (opType) {
            case 0:
                return new EvalResult(arithmetic(this.left.evaluateChain(originalA, originalB).asNumber(),
                        right.evaluateChain(originalA, originalB).asNumber()));
            default:
                ChainedHandler chainedHandler = this.left;
                Object originalA3 = chainedHandler.evaluateChain(originalA, originalB).value;
                ChainedHandler chainedHandler2 = right;
                Object originalB2 = chainedHandler2.evaluateChain(originalA, originalB).value;

                EvalResult q;
                try {
                    // Both values are parsed from toString() as BigDecimal, so "1.0" and "1"
                    // compare as 0 and matchesResult(0) decides. A non-numeric text throws
                    // NumberFormatException and a null operand throws NullPointerException; both
                    // are caught below.
                    q = new EvalResult(matchesResult(new BigDecimal(originalA3.toString()).compareTo(new BigDecimal(originalB2.toString()))));
                } catch (Exception e) {
                    // Not both numeric: compare as strings or fall back to the generic comparison
                    if (originalA3 instanceof String && originalB2 instanceof String) {
                        q = new EvalResult(Boolean.valueOf(compareStrings((String) originalA3, (String) originalB2)));
                    } else {
                        // Taken when either operand is not a String, null included.
                        q = new EvalResult(Boolean.valueOf(equalTo(originalA3, originalB2)));
                    }
                }

                return q;
        }
    }

    public abstract boolean compareStrings(String originalA, String originalB);

    public abstract boolean matchesResult(int originalA);

    public abstract Number arithmetic(Number originalA, Number originalB);
}
