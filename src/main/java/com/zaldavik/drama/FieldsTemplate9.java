/*
 * Template holding three parsed fields. writeToJSON fetches the template serializer from a lazy
 * value on the built-in parser component and writes this template with the built-in parsing
 * context.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class FieldsTemplate9 implements JSONSerializable, JsonTemplate {
    public final Field firstField;
    public final Field secondField;
    public final Field thirdField;

    public FieldsTemplate9(Field firstField, Field secondField, Field thirdField) {
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The cast requires the lazy value to be a FieldsTemplateSerializer, and any other type
        // throws ClassCastException.
        return ((FieldsTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().z2225.getValue())
                .writeTemplate(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
