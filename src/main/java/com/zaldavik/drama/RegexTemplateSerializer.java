/*
 * Converts regex templates to and from JSON. Serialization writes the pattern field, which may
 * hold an expression, and then the type key regex. Deserialization reads pattern as a string and
 * passes the parent template's pattern to the reader when a parent is given.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegexTemplateSerializer implements Serializer, TemplateDeserializer {

    /**
     * Public and static, so it can be called without an instance; value must be non-null because
     * its pattern is read directly.
     */
    public static JSONObject serializePattern(ParsingContext context, RegexTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "pattern", value.pattern);
        JsonPropertyParser.write(context, json, "type", "regex");
        return json;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        RegexTemplate current = (RegexTemplate) template;
        JSONObject jsonData = (JSONObject) data;
        // Override permission is taken from the caller's context, while the read itself uses the
        // restricted copy.
        boolean validation = context.getAllowPropertyOverride();
        ParsingContext restricted = ParsingContextKt.restrictPropertyOverride(context);
        // No converter or validator is passed here, unlike the percentage reader, which adds both.
        return new RegexTemplate(JsonFieldParser.readFieldWithExpression(restricted, jsonData, "pattern", TypeHelpersKt.TYPE_HELPER_STRING, validation, current != null ? current.pattern : null));
    }

    /**
     * Casts and delegates; an argument that is not a RegexTemplate fails with ClassCastException.
     */
    @Override
    public final Object serialize(ParsingContext context, Object template) {
        return serializePattern(context, (RegexTemplate) template);
    }
}
