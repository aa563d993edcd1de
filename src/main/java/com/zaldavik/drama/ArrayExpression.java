/*
 * Evaluates an array literal. Each element expression runs in order through evaluateChain with the
 * same responder and context, and the element values are gathered into one list result.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayExpression extends ChainedHandler {
    public final ChainedHandler[] expressions;

    public ArrayExpression(ArrayList<ChainedHandler> list) {
        this.expressions = new ChainedHandler[list.size()];
        // Copies the elements into a fixed array, so later changes to the passed list do not
        // affect the expression.
        list.toArray(this.expressions);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!super.equals(other)) {
            return false;
        } else {
            ArrayExpression that = (ArrayExpression) other;
            return Arrays.equals(this.expressions, that.expressions);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the elements; expressions that compare equal have equal arrays and so share
        // this hash.
        return Arrays.hashCode(this.expressions);
    }

    @Override
    public final String toString() {
        return TextStyler.build("", "",
                new StringBuilder().append(StringFog.decrypt("", "")).append(ChainedHandler.join(this.expressions)));
    }

    @Override
    public final EvalResult evaluate(BridgeResponder responder, BridgeContext context) {
        ArrayList values = new ArrayList();
        ChainedHandler[] expressions = this.expressions;
        int index = 0;

        // An empty array gives an empty list, and an element whose value is null still adds a null
        // entry.
        for(int length = expressions.length; index < length; ++index) {
            ChainedHandler expression = expressions[index];
            EvalResult result = expression.evaluateChain(responder, context);
            Object value = result.value;
            values.add(value);
        }

        return new EvalResult(values);
    }
}
