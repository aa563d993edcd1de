package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Writes the template of a number variable ({@link FieldsTemplate}): its "name" field, the type
 * "number" and its "value" field, as {@link DictTemplateSerializer} does for dict variables.
 */
public final class Factory25 implements Serializer {
    public final JSONObject serialize(ParsingContext context, FieldsTemplate template) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "name", template.primary);
        JsonPropertyParser.write(context, json, "type", "number");
        JsonFieldParser.writeExpressionField(context, json, "value", template.secondary);
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (FieldsTemplate) value);
    }
}
