/*
 * Template holding one Field that writes itself to JSON through a static serializer, after first
 * touching a lazily created value of the built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class SerializableTemplate3 implements JSONSerializable, JsonTemplate {

    public final Field templateField;

    /**
     * The field is stored as given, without a null check.
     */
    public SerializableTemplate3(Field field) {
        this.templateField = field;
    }

    @Override
    public final JSONObject writeToJSON() {
        // Initializes the lazily created serializer before the static call
        BuiltInParserKt.getBuiltInParserComponent().ZZ522.getValue();
        return RelativeValueSerializer.serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
