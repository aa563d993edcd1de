/*
 * Wraps a single expression with a hash that is computed once, from the class and the expression,
 * and stored for later calls. Its JSON form comes from SingleExpressionSerializer, obtained from
 * the built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class SingleExpression implements JSONSerializable, Hashable {
    /**
     * Null until the first hash() call; later calls return this stored value unchanged.
     */
    public Integer cachedHash;
    public final Expression expression;

    public SingleExpression(Expression expression) {
        this.expression = expression;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        // Class hash plus expression hash, using int addition that wraps on overflow.
        int fullHash = Reflection.getOrCreateKotlinClass(SingleExpression.class).hashCode() + this.expression.hashCode();
        this.cachedHash = Integer.valueOf(fullHash);
        return fullHash;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // The serializer comes lazily from the shared component; the getClass() call below fails
        // fast with a NullPointerException if it is null.
        SingleExpressionSerializer serializer = (SingleExpressionSerializer) BuiltInParserKt.getBuiltInParserComponent().Z522Z.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        serializer.getClass();
        return SingleExpressionSerializer.serialize(builtInParsingContext, this);
    }
}
