/*
 * Writes a solid-background template as a JSON object with type "solid", and reads any JSON back
 * into a new SolidBackgroundTemplate.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class SolidBackgroundSerializer implements Serializer, TemplateDeserializer {
    @Override
    public final Object serialize(ParsingContext context, Object value) {
        SolidBackgroundTemplate self = (SolidBackgroundTemplate) value;
        // Only the type key is written; the template's own contents are not read.
        return BuilderFinisher.createJsonObject(context, "type", "solid");
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate previousValue, Object value) {
        SolidBackgroundTemplate prevTemplate = (SolidBackgroundTemplate) previousValue;
        JSONObject json = (JSONObject) value;
        // previousValue and the JSON are cast but never read, so every call yields a fresh
        // template.
        return new SolidBackgroundTemplate();
    }
}
