/*
 * Holds four template Fields and serializes itself by handing itself to the
 * FieldsTemplateSerializer from the shared built-in parser component, together with the built-in
 * parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class FieldsTemplate8 implements JSONSerializable, JsonTemplate {

    public final Field primaryField;
    public final Field secondaryField;
    public final Field tertiaryField;
    public final Field quaternaryField;

    public FieldsTemplate8(Field field, Field field2, Field field3, Field field4) {
        this.primaryField = field;
        this.secondaryField = field2;
        this.tertiaryField = field3;
        this.quaternaryField = field4;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The serializer is taken from its Lazy on each call, and the cast fails if the component
        // supplies another type.
        return ((FieldsTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent()
                .fieldsTemplateSerializer
                .getValue())
                .write(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
