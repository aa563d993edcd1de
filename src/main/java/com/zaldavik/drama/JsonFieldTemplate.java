/*
 * Holds a Field and serializes itself to JSON. It fetches a JsonFieldSerializer from the built-in
 * parser component, pairs it with the built-in parsing context, and hands itself to the
 * serializer's toJson.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class JsonFieldTemplate implements JSONSerializable, JsonTemplate {
    public final Field field;

    public JsonFieldTemplate(Field field) {
        this.field = field;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        JsonFieldSerializer jsonFieldSerializer = (JsonFieldSerializer) BuiltInParserKt.getBuiltInParserComponent().z2zz2.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // getClass throws NullPointerException if no serializer came back, before toJson runs.
        jsonFieldSerializer.getClass();
        return JsonFieldSerializer.toJson(builtInParsingContext, this);
    }
}
