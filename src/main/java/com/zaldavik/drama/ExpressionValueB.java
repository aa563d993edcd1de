package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

/** A text value: one string expression, written by TextValueWriter. */
public final class ExpressionValueB implements JSONSerializable, Hashable {
    public Integer cachedHash;

    public final Expression expression;

    public ExpressionValueB(Expression expression) {
        this.expression = expression;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        int hash = Reflection.getOrCreateKotlinClass(ExpressionValueB.class).hashCode() + this.expression.hashCode();
        this.cachedHash = Integer.valueOf(hash);
        return hash;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        BuiltInParserKt.getBuiltInParserComponent().textValueTemplate.getValue();
        return TextValueWriter.writeText(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
