/*
 * Wraps a single value as an evaluable node, and evaluate returns that value inside an EvalResult.
 * Once ChainedHandler's equals accepts the other object, equals and hashCode depend only on the
 * value. kind affects only toString: kind 3 styles the text after two string replacements, and
 * every other kind prints the value as it is.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ValueHolder6 extends ChainedHandler {

    public final int kind;
    public final Object value;

    public ValueHolder6(Object value2, int i) {
        this.kind = i;
        this.value = value2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!super.equals(o)) {
            return false;
        }
        ValueHolder6 i = (ValueHolder6) o;
        Object obj = this.value;
        Object obj2 = i.value;
        if (obj != null) {
            return obj.equals(obj2);
        }
        // Two null values count as equal; a null and a non-null value do not.
        return obj2 == null;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj != null) {
            return obj.hashCode();
        }
        // A null value hashes to 0, consistent with equals treating two nulls as equal.
        return 0;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                // The replacements run in order, so the second one sees the output of the first,
                // and the prefix is added before styling.
                return TextStyler.style("", "",
                        new StringBuilder().append(StringFog.decrypt("", ""))
                        .append(valueString()
                        .replace(StringFog.decrypt("", ""),
                        StringFog.decrypt("", ""))
                        .replace(StringFog.decrypt("", ""),
                        StringFog.decrypt("", ""))));
            default:
                return valueString();
        }
    }

    @Override
    public final EvalResult evaluate(BridgeResponder rt, BridgeContext scope) {
        return new EvalResult(this.value);
    }

    public final String valueString() {
        // Concatenation renders a null value as "null" instead of throwing.
        return "" + this.value;
    }
}
