package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

/** An integer value: one whole-number expression, written by IntegerValueSerializer. */
public final class LongExpression implements JSONSerializable, Hashable {
    public Integer cachedHash;

    public final Expression value;

    public LongExpression(Expression value) {
        this.value = value;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        int hash = Reflection.getOrCreateKotlinClass(LongExpression.class).hashCode() + this.value.hashCode();
        this.cachedHash = Integer.valueOf(hash);
        return hash;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        BuiltInParserKt.getBuiltInParserComponent().integerValueSerializer.getValue();
        return IntegerValueSerializer.serializeIntegerValue(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
