package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

/** An integer variable: its name and its whole-number value. */
public final class DataSource3 implements JSONSerializable, Hashable {
    public Integer cachedHash;

    public final String name;
    public final Expression value;

    public DataSource3(Expression value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        int hash = Reflection.getOrCreateKotlinClass(DataSource3.class).hashCode() + this.name.hashCode() + this.value.hashCode();
        this.cachedHash = Integer.valueOf(hash);
        return hash;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        BuiltInParserKt.getBuiltInParserComponent().integerValueParser.getValue();
        return Factory18.serializeValue(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
