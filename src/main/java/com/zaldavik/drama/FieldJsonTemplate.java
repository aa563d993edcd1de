/*
 * Wraps one Field as a JSON template, and turns itself into JSON through FieldSerializer with the
 * built-in parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldJsonTemplate implements JSONSerializable, JsonTemplate {

    public final Field field;

    public FieldJsonTemplate(Field field) {
        this.field = field;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The component's serializer is only fetched and cast here; the conversion itself goes
        // through the static FieldSerializer.toJson.
        FieldSerializer serializer = (FieldSerializer) BuiltInParserKt.getBuiltInParserComponent().Z52Z.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // getClass() only makes a null serializer throw NullPointerException before serializing.
        serializer.getClass();
        return FieldSerializer.toJson(builtInParsingContext, this);
    }
}
