/*
 * Turns a wrapped div template Field into a JSONObject. It takes a Factory22 from the Z255z lazy
 * slot of the built-in parser component, pairs it with the built-in parsing context, and calls the
 * static Factory22.serialize on itself.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldTemplateSerializer implements JSONSerializable, JsonTemplate {
    public final Field template;

    public FieldTemplateSerializer(Field template) {
        this.template = template;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public JSONObject writeToJSON() {
        Factory22 serializer = (Factory22) BuiltInParserKt.getBuiltInParserComponent().Z255z.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        // Fails fast with NullPointerException if the lazy slot yields null; the serialize call
        // does not use the instance.
        serializer.getClass();
        return Factory22.serialize(context, this);
    }
}
