/*
 * Pairs two expressions and provides a lazily cached hash plus JSON output through the built-in
 * ExpressionPairSerializer.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ExpressionPair5 implements JSONSerializable, Hashable {
    /**
     * Stays null until hash() first runs, and then holds the computed sum; first and second are
     * final, so the cached value cannot go stale.
     */
    public Integer cachedHash;

    /**
     * The hash is the Kotlin class hash plus both expression hashes, and the int addition wraps
     * silently on overflow. A null first or second throws NullPointerException on the first call.
     */
    @Override
    public final int hash() {
        Number number = this.cachedHash;
        if (number != null) {
            return number.intValue();
        } else {
            int value = Reflection.getOrCreateKotlinClass(this.getClass()).hashCode();
            value += this.first.hashCode();
            value += this.second.hashCode();
            this.cachedHash = value;
            return value;
        }
    }

    public final Expression first;

    public final Expression second;

    public ExpressionPair5(Expression first, Expression second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The serializer comes from the zz2 entry of the shared parser component and is paired
        // with the built-in parsing context.
        ExpressionPairSerializer serializer = (ExpressionPairSerializer) BuiltInParserKt.getBuiltInParserComponent().zz2.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        return serializer.toJson(context, this);
    }
}
