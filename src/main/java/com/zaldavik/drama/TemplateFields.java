/*
 * Holds three div template Fields and serializes them with the SetStoredValueSerializer from the
 * built-in parser component, using the built-in parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class TemplateFields implements JSONSerializable, JsonTemplate {
    public final Field firstField;
    public final Field secondField;
    public final Field thirdField;

    public TemplateFields(Field field, Field field2, Field field3) {
        this.firstField = field;
        this.secondField = field2;
        this.thirdField = field3;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        return ((SetStoredValueSerializer) BuiltInParserKt.getBuiltInParserComponent().ZzZZ2.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
