/*
 * Div model node that pairs two expressions and supports hashing and JSON output. The hash is
 * computed once from the Kotlin class and both expressions, then cached. Serialization goes
 * through the built-in parser's VideoActionSerializer with the built-in parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ExpressionPair implements JSONSerializable, Hashable {

    public final Expression firstExpression;
    public final Expression secondExpression;
    public Integer cachedHash;

    public ExpressionPair(Expression firstExpr, Expression secondExpr)
    {
        this.firstExpression = firstExpr;
        this.secondExpression = secondExpr;
    }

    @Override
    public final int hash() {
        // There is no locking, so concurrent first calls may each compute the same value before
        // one of them stores it.
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }

        // The hash is the class hash plus the first expression's hash plus the second's. For
        // example, 10, 5 and 7 give 22. Integer overflow simply wraps.
        int classHash = Reflection.getOrCreateKotlinClass(ExpressionPair.class).hashCode();
        int hash1 = this.firstExpression.hashCode() + classHash;
        int hash2 = this.secondExpression.hashCode() + hash1;

        this.cachedHash = hash2;
        return hash2;
    }

    @Override
    public final JSONObject writeToJSON() {
        VideoActionSerializer converter =
                (VideoActionSerializer) BuiltInParserKt.getBuiltInParserComponent().Z5zzZ.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        // getClass() throws NullPointerException right away if the lazily fetched serializer is
        // null, before the static write call.
        converter.getClass();
        return VideoActionSerializer.writeVideoJson(context, this);
    }
}
