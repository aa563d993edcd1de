/*
 * Holds name, value and style template Fields and writes them to a JSONObject through a serializer
 * taken from the Div built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class ThreeFieldTemplate implements JSONSerializable, JsonTemplate {
    public final Field nameField;
    public final Field styleField;
    public final Field valueField;

    /**
     * The argument order is name, value, style, not the order the fields are declared in.
     */
    public ThreeFieldTemplate(Field field, Field field2, Field field3) {
        this.nameField = field;
        this.valueField = field2;
        this.styleField = field3;
    }

    /**
     * The serializer is read from the shared component's lazy value on each call and is given the
     * built-in parsing context. If another type is stored there, the cast throws.
     */
    public final JSONObject writeToJSON() {
        ThreeFieldTemplateSerializer serializer = (ThreeFieldTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().z2Z.getValue();
        return serializer.serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
