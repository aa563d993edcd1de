package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

/** Reads and writes the template of a dashed stroke: only its type. */
public final class DashedStrokeSerializer implements Serializer, TemplateDeserializer {
    @Override
    public final Object serialize(ParsingContext context, Object value) {
        JSONObject object = new JSONObject();
        JsonPropertyParser.write(context, object, "type", "dashed");
        return object;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate previousValue, Object value) {
        return new OwnerHandle();
    }
}
