/*
 * Holds two Alignment2 parts and an expression, and exposes them as a hashable, JSON-serializable
 * value. The hash is computed once and cached. Serialization is handed to a serializer taken from
 * the shared built-in parser component, together with the shared parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class JsonSerializableValue implements JSONSerializable, Hashable {
    public final Alignment2 firstValue;
    public final Alignment2 secondValue;
    public final Expression expression;
    /**
     * Stays null until the first hash() call and then holds its result. This is valid because all
     * three inputs are final.
     */
    public Integer cachedHash;

    public JsonSerializableValue(Alignment2 firstValue, Alignment2 secondValue, Expression expression) {
        this.expression = expression;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public int hash() {
        Integer result = cachedHash;
        if (result != null) {
            return result;
        }
        // The hash is the class hash plus the hash of each part, with null parts adding 0. Because
        // this is a plain sum, swapping firstValue and secondValue gives the same hash.
        int hash = Reflection.getOrCreateKotlinClass(JsonSerializableValue.class).hashCode();
        Expression expression = this.expression;
        hash += expression != null ? expression.hashCode() : 0;

        Alignment2 h1 = this.firstValue;
        hash += h1 != null ? h1.hash() : 0;
        Alignment2 h2 = this.secondValue;
        int finalHash = hash + (h2 != null ? h2.hash() : 0);
        this.cachedHash = finalHash;
        return finalHash;
    }

    @Override
    public JSONObject writeToJSON() {
        // The serializer is looked up again from the component on every call, not kept in this
        // object.
        JsonSerializableValueSerializer serializer = (JsonSerializableValueSerializer) BuiltInParserKt.getBuiltInParserComponent().z5ZZz.getValue();
        return serializer.serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
