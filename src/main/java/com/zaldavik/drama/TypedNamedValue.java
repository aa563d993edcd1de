/*
 * Pairs a name with a ValueType as a hashable DivKit entity. It caches its hash and writes both
 * fields to a fresh JSON object.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class TypedNamedValue implements JSONSerializable, Hashable {
    /**
     * Stays null until hash() first runs. Since name and type are final, the cached value never
     * goes stale.
     */
    public Integer hashCache;
    public final String name;
    public final ValueType type;

    public TypedNamedValue(String name, ValueType type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public final int hash() {
        Integer num = this.hashCache;
        if (num != null) {
            return num.intValue();
        }
        // The hash is the class hash plus name.hashCode plus type.hashCode. A null name or type
        // throws NullPointerException here.
        int i = 0 + Reflection.getOrCreateKotlinClass(TypedNamedValue.class).hashCode();
        int i2 = this.name.hashCode() + i;
        int i3 = this.type.hashCode() + i2;
        this.hashCache = i3;
        return i3;
    }

    @Override
    public final JSONObject writeToJSON() {
        // Initialises the lazily created serializer.
        MappingProvider provider = (MappingProvider) BuiltInParserKt.getBuiltInParserComponent().z52zZ.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "name", this.name);
        kotlin.jvm.functions.Function1 converter = ValueType.TO_JSON;
        // The type goes through the ValueType.TO_JSON converter, so the JSON holds its converted
        // form rather than the object itself.
        JsonPropertyParser.write(context, json, "type", this.type, converter);
        return json;
    }
}
