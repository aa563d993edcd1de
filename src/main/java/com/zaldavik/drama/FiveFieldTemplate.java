/*
 * Holds five template Fields and writes them back to a JSONObject through a serializer taken from
 * the Div built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class FiveFieldTemplate implements JSONSerializable, JsonTemplate {
    public final Field colorField;
    public final Field iconField;
    public final Field sizeField;
    public final Field subtitleField;
    public final Field titleField;

    /**
     * The argument order is title, subtitle, icon, color, size, which differs from the order the
     * fields are declared in.
     */
    public FiveFieldTemplate(Field field, Field field2, Field field3, Field field4, Field field5) {
        this.titleField = field;
        this.subtitleField = field2;
        this.iconField = field3;
        this.colorField = field4;
        this.sizeField = field5;
    }

    /**
     * The serializer is fetched from the shared component's lazy value on every call and is given
     * the built-in parsing context and this template. If that value holds another type, the cast
     * throws.
     */
    public final JSONObject writeToJSON() {
        PropertyAccessorSerializer serializer = (PropertyAccessorSerializer) BuiltInParserKt.getBuiltInParserComponent().z25Z5.getValue();
        return serializer.serializeAccessor(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
