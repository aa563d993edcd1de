/*
 * Bundles a nested value with two expressions. It computes its hash once and caches it, and it
 * produces JSON by handing itself to a serializer fetched from the built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class HashableJsonEntity implements JSONSerializable, Hashable {

    public final ExpressionValue2 nestedValue;
    public final Expression primaryExpression;
    public final Expression secondaryExpression;
    /**
     * Null until the first hash() call stores the computed sum; every later call returns this
     * value without recomputing.
     */
    public Integer cachedHash2;

    public int hash() {
        Integer cachedHash = this.cachedHash2;
        if (cachedHash != null) {
            return cachedHash.intValue();
        } else {
            // The hash is the sum of the Kotlin class hash, the primary expression's hash (0 when
            // it is null), the nested value's own hash and the secondary expression's hash; int
            // addition simply wraps on overflow.
            int result = Reflection.getOrCreateKotlinClass(HashableJsonEntity.class).hashCode();
            Expression<?> primaryExp = this.primaryExpression;
            result += primaryExp != null ? primaryExp.hashCode() : 0;
            result += this.nestedValue.hash();
            result += this.secondaryExpression.hashCode();
            this.cachedHash2 = result;
            return result;
        }
    }

    @Override
    public JSONObject writeToJSON() {
        return ((ArrayInsertValueSerializer) BuiltInParserKt.getBuiltInParserComponent().Z.getValue()).toJson(BuiltInParserKt.getBuiltInParsingContext(), this);
    }

    public HashableJsonEntity(ExpressionValue2 type, Expression index, Expression value) {
        this.primaryExpression = index;
        this.nestedValue = type;
        this.secondaryExpression = value;
    }

}
