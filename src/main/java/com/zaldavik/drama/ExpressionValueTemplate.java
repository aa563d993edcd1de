/*
 * Holds a named expression value and memoizes its hash. It turns itself into JSON through a
 * serializer taken from the DivKit built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ExpressionValueTemplate implements JSONSerializable, Hashable {
    public final String name;
    public final Expression value;
    /**
     * Null until hash() first runs; because name and value are final, the stored result stays
     * valid afterwards.
     */
    public Integer cachedHash;

    public ExpressionValueTemplate(Expression value, String name) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached;
        }
        // The Kotlin class hash, name hash and value hash are summed with silent int overflow; a
        // null name or value throws NullPointerException here.
        int hash = Reflection.getOrCreateKotlinClass(ExpressionValueTemplate.class).hashCode();
        hash += this.name.hashCode();
        hash += this.value.hashCode();
        this.cachedHash = hash;
        return hash;
    }

    @Override
    public final JSONObject writeToJSON() {
        Object parser = BuiltInParserKt.getBuiltInParserComponent().Z5z5z.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        // The cast throws unless the component entry is a StringValueParser.
        StringValueParser serializer = (StringValueParser) parser;
        // The static serializeValue receives the built-in context and this instance.
        JSONObject json = StringValueParser.serializeValue(context, this);
        return json;
    }
}
