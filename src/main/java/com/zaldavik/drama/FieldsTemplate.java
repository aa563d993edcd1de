/*
 * Template holding two library Field values. Writing it to JSON is delegated to a serializer
 * fetched lazily from the built-in parser component, together with the built-in parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class FieldsTemplate implements JSONSerializable, JsonTemplate {
    public final Field primary;
    public final Field secondary;

    public FieldsTemplate(Field field, Field field2) {
        this.primary = field;
        this.secondary = field2;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        return ((Factory25) BuiltInParserKt.getBuiltInParserComponent().z5ZZ5.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
