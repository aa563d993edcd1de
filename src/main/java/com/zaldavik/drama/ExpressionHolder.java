/*
 * Holds two expressions and a source value, serializes through the built-in parser component and
 * computes a structural hash on demand. hash() adds the Kotlin class hash, both expressions'
 * hashCodes and the source value's own hash. It stores the sum in cachedHash, so later calls skip
 * the work.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ExpressionHolder implements JSONSerializable, Hashable
{
    public final ExpressionValue2 sourceValue;
    public final Expression leftExpr;
    /**
     * Null until hash() first runs; the inputs to the hash are final fields, so the stored value
     * stays correct afterwards.
     */
    public Integer cachedHash;
    public final Expression rightExpr;

    @Override
    public final JSONObject writeToJSON() {
        // Delegates to the SetStoredValueParser held in the component's z5Z lazy slot, together
        // with the shared built-in parsing context.
        return ((SetStoredValueParser)BuiltInParserKt.getBuiltInParserComponent().z5Z.getValue()).writeValue(BuiltInParserKt.getBuiltInParsingContext(), this);
    }

    public ExpressionHolder(final ExpressionValue2 sourceValue, final Expression leftExpr, final Expression rightExpr) {
        this.leftExpr = leftExpr;
        this.rightExpr = rightExpr;
        this.sourceValue = sourceValue;
    }

    @Override
    public final int hash() {
        final Integer cachedHash = this.cachedHash;
        if (cachedHash != null) {
            return (int)cachedHash;
        }
        // A plain sum, so swapping leftExpr and rightExpr leaves the hash unchanged. For example,
        // class 10, left 3, right 5 and source 7 give 25 in either order.
        final int n = Reflection.getOrCreateKotlinClass(ExpressionHolder.class).hashCode() + this.leftExpr.hashCode() + this.rightExpr.hashCode() + this.sourceValue.hash();
        this.cachedHash = n;
        return n;
    }
}
