/*
 * Converts a dict-typed variable template between FieldPairTemplate3 and JSON for the div
 * serialization framework. Writing emits the name field, a constant type of "dict" and the value
 * as an expression field. Reading takes the name and the value back, falling back to a parent
 * template's fields where the JSON allows it. The interface methods only cast their arguments and
 * delegate to the two static helpers.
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

public final class DictTemplateSerializer implements Serializer, TemplateDeserializer {
    public static JSONObject serializeDict(ParsingContext parsingContext, FieldPairTemplate3 dictTemplate) {
        JSONObject jSONObject = new JSONObject();
        JsonFieldParser.writeField(parsingContext, jSONObject, "name", dictTemplate.primary);
        // The type is a constant rather than a template field, so every template written here is
        // tagged as a dict.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "dict");
        JsonFieldParser.writeExpressionField(parsingContext, jSONObject, "value", dictTemplate.secondary);
        return jSONObject;
    }

    public static FieldPairTemplate3 deserializeDict(ParsingContext parsingContext, FieldPairTemplate3 dictTemplate, JSONObject jSONObject) throws JSONException {
        // The override flag is read from the caller's context before it is restricted, and both
        // the flag and the restricted dictContext are then passed to each read.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext dictContext = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // Without a parent template, neither field has a fallback, so both values come only from
        // this JSON. The primary slot holds the name and the secondary slot holds the dict-typed
        // value.
        return new FieldPairTemplate3(
                JsonFieldParser.readField(dictContext, jSONObject, "name", allowPropertyOverride,  dictTemplate != null ? dictTemplate.primary : null),
                JsonFieldParser.readFieldWithExpression(dictContext, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_DICT, allowPropertyOverride,  dictTemplate != null ? dictTemplate.secondary : null)
        );
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return serializeDict(parsingContext, (FieldPairTemplate3) obj);
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // The raw object must be a JSONObject and the template a FieldPairTemplate3, otherwise the
        // casts throw ClassCastException.
        return deserializeDict(parsingContext, (FieldPairTemplate3) entityTemplate, (JSONObject) obj);
    }
}
