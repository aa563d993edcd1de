/*
 * Wraps one Div Expression so it can be hashed and written to JSON. hash adds the Kotlin class
 * hash to the expression's hash and caches the sum. writeToJSON passes this object and the
 * built-in parsing context to a DivSerializer2 taken from the built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ExpressionHolder6 implements JSONSerializable, Hashable {
    /**
     * Null until the first hash call, after which every later call returns this value without
     * recomputing it.
     */
    public Integer cachedHash;

    public final Expression expression;

    public ExpressionHolder6(Expression expression) {
        this.expression = expression;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        int iHashCode;
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // The int sum may overflow and wrap, which is acceptable for a hash value.
        iHashCode = Reflection.getOrCreateKotlinClass(ExpressionHolder6.class).hashCode() + this.expression.hashCode();
        this.cachedHash = Integer.valueOf(iHashCode);
        return iHashCode;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        DivSerializer2 serializer = (DivSerializer2) BuiltInParserKt.getBuiltInParserComponent().zZ22Z.getValue();
        ParsingContext parsingContext = BuiltInParserKt.getBuiltInParsingContext();
        serializer.getClass();
        return DivSerializer2.serialize(parsingContext, this);
    }
}
