/*
 * Wraps one expression as a JSON-serializable, hashable value. hash() sums the Kotlin class hash
 * and the expression's hash once and caches the result in cachedHash, while writeToJSON hands this
 * object to OffsetJsonConverter with the built-in parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ExpressionHolder5 implements JSONSerializable, Hashable {
    public final Expression expression;
    public Integer cachedHash;

    public ExpressionHolder5(Expression expression) { this.expression = expression; }

    @Override
    public int hash() {
        // A null cachedHash means the hash has not been computed yet. Because expression is final,
        // the cached sum stays valid once stored.
        Integer cached = cachedHash;
        if (cached != null) {
            return cached;
        }
        int i = Reflection.getOrCreateKotlinClass(ExpressionHolder5.class).hashCode();
        int result = i + expression.hashCode();
        cachedHash = Integer.valueOf(result);
        return result;
    }

    @Override
    public JSONObject writeToJSON() {
        OffsetJsonConverter converter = (OffsetJsonConverter) BuiltInParserKt.getBuiltInParserComponent().ZZ2Zz.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        // getClass() throws NullPointerException here if the component returned no converter.
        converter.getClass();
        JSONObject out = OffsetJsonConverter.toJson(context, this);
        return out;
    }
}
