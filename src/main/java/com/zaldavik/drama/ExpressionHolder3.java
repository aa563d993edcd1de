/*
 * Wraps one div Expression as a hashable, JSON-serializable value. hash() adds the class's
 * identity hash to the expression's hash and caches the sum. writeToJSON() hands the object to
 * DivSerializer with the built-in parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ExpressionHolder3 implements JSONSerializable, Hashable {
    /**
     * This is null until the first hash() call; because expression is final, the cached value
     * never goes stale.
     */
    public Integer hashCache;
    public final Expression expression;

    public ExpressionHolder3(Expression expression) {
        this.expression = expression;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer num = this.hashCache;
        if (num != null) {
            return num.intValue();
        }
        // The class term keeps other types wrapping an equal expression from getting the same
        // hash, and an int sum that overflows wraps around.
        int hashCode = Reflection.getOrCreateKotlinClass(ExpressionHolder3.class).hashCode() + this.expression.hashCode();
        this.hashCache = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // This forces the parser component's lazy value before serialization runs.
        BuiltInParserKt.getBuiltInParserComponent().zzzZZ.getValue();
        return DivSerializer.serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
