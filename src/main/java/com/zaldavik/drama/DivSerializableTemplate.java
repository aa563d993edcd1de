/*
 * Holds three DivKit template fields and serializes itself by taking a TemplateJsonWriter from the
 * built-in parser component, then writing this object with the built-in parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class DivSerializableTemplate implements JSONSerializable, JsonTemplate {

    public final Field firstField;
    public final Field secondField;
    public final Field thirdField;

    public DivSerializableTemplate(Field first, Field second, Field third) {
        this.firstField = first;
        this.secondField = second;
        this.thirdField = third;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The writer is fetched through ZZ2Z5.getValue() on every call and cast to
        // TemplateJsonWriter, so the cast fails if that value has another type.
        return ((TemplateJsonWriter) BuiltInParserKt.getBuiltInParserComponent().ZZ2Z5.getValue())
                .write(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
