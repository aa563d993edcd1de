/*
 * Pairs a text expression with a value expression. It writes both into one JSON object under the
 * keys "text" and "value", and computes a hash once and caches it.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class TextAndValue implements JSONSerializable, Hashable {
    /**
     * Null until hash() first runs, then holds its result; because text and value are final, the
     * cached number does not go stale.
     */
    public Integer cachedHash;
    public final Expression text;
    public final Expression value;

    public TextAndValue(Expression text, Expression value) {
        this.text = text;
        this.value = value;
    }

    @Override
    public JSONObject writeToJSON() {
        // Resolves the lazily created serializer before writing
        TextValueSerializer serializer = BuiltInParserKt.getBuiltInParserComponent().Z25ZZ.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject result = new JSONObject();
        // Writes text first and then value into the same object with the shared parsing context.
        JsonExpressionParser.writeExpression(context, result, "text", text);
        JsonExpressionParser.writeExpression(context, result, "value", value);
        return result;
    }

    @Override
    public int hash() {
        final Integer memoizedHash = cachedHash;
        if (memoizedHash != null) return memoizedHash;

        // Seeds the hash with the Kotlin class hash, so another Hashable type holding the same
        // expressions gets a different starting value.
        int result = Reflection.getOrCreateKotlinClass(TextAndValue.class).hashCode();
        // A null text adds nothing, but value is dereferenced unconditionally and must be
        // non-null.
        if (text != null) result += text.hashCode();
        result += value.hashCode();

        // The cache write is not synchronized; concurrent first calls may each compute the hash,
        // but they arrive at the same number.
        cachedHash = result;
        return result;
    }

}
