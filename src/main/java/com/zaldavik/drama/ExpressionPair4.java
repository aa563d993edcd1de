/*
 * A label string paired with a value expression that can be hashed and written to JSON. hash
 * computes its value once and memoizes it. writeToJSON hands the object, together with the
 * built-in parsing context, to a serializer taken from the built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ExpressionPair4 implements JSONSerializable, Hashable {
    public Integer cachedHash;
    public final String label;
    public final Expression valueExpression;

    public ExpressionPair4(Expression expression, String str) {
        this.label = str;
        this.valueExpression = expression;
    }

    @Override
    public final int hash() {
        Number number = this.cachedHash;
        if (number != null) {
            return number.intValue();
        }
        // The hash is the sum of the Kotlin class hash, the label hash and the expression hash, so
        // two pairs with equal parts hash alike.
        int hash = Reflection.getOrCreateKotlinClass(ExpressionPair4.class).hashCode() + this.label.hashCode() + this.valueExpression.hashCode();
        // Both fields are final, so the cached value stays valid for later calls.
        this.cachedHash = hash;
        return hash;
    }

    @Override
    public final JSONObject writeToJSON() {
        TemplateSerializer9 serializer = (TemplateSerializer9) BuiltInParserKt.getBuiltInParserComponent().ZZZ2Z.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        serializer.getClass();
        return TemplateSerializer9.serializeValue(builtInParsingContext, this);
    }
}
