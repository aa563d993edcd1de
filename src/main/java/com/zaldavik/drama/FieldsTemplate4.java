/*
 * Holds three template Fields and serializes itself by delegating to the built-in
 * fieldsTemplate4Serializer's toJson with the built-in parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class FieldsTemplate4 implements JSONSerializable, JsonTemplate {
    public final Field thirdField;
    public final Field firstField;
    public final Field secondField;

    public FieldsTemplate4(Field first,
                    Field second,
                    Field third) {
        // Parameters are assigned by name, so the declaration order of the fields, which puts
        // thirdField first, does not affect which value lands where.
        this.firstField = first;
        this.secondField = second;
        this.thirdField = third;
    }

    @Override
    public JSONObject writeToJSON() {
        return ((FieldsTemplate4Serializer) BuiltInParserKt.getBuiltInParserComponent().fieldsTemplate4Serializer.getValue())
                .toJson(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
