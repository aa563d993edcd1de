/*
 * Serializes and deserializes a DirectionTemplate whose five optional string-expression fields are
 * down, forward, left, right and blank. write puts each field under its key. deserialize reads the
 * same five keys back into a new template, using the passed template's matching fields as parent
 * values when one is given. No type key is written, so a round trip touches exactly these five
 * keys.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class DirectionJsonParser implements Serializer, TemplateDeserializer {
    public static JSONObject write(ParsingContext parsingContext, DirectionTemplate template) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(parsingContext, json, "down", template.down);
        JsonFieldParser.writeExpressionField(parsingContext, json, "forward", template.forward);
        JsonFieldParser.writeExpressionField(parsingContext, json, "left", template.left);
        JsonFieldParser.writeExpressionField(parsingContext, json, "right", template.right);
        // blank uses the same key here as in deserialize; changing one without the other breaks
        // the round trip.
        JsonFieldParser.writeExpressionField(parsingContext, json, "", template.blank);
        return json;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object value) throws JSONException {
        DirectionTemplate template = (DirectionTemplate) entityTemplate;
        JSONObject json = (JSONObject) value;
        // The override flag comes from the caller's context, while every read below uses the
        // restricted context derived next.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictPropertyOverride = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // Arguments follow the constructor order down, forward, left, right, blank, and each
        // parent is null when no template was passed; for example, a fresh parse with template
        // null reads all five purely from json.
        return new DirectionTemplate(JsonFieldParser.readOptionalFieldWithExpression(restrictPropertyOverride, json, "down", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, template == null ? null : template.down), JsonFieldParser.readOptionalFieldWithExpression(restrictPropertyOverride, json, "forward", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, template == null ? null : template.forward), JsonFieldParser.readOptionalFieldWithExpression(restrictPropertyOverride, json, "left", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, template == null ? null : template.left), JsonFieldParser.readOptionalFieldWithExpression(restrictPropertyOverride, json, "right", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, template == null ? null : template.right), JsonFieldParser.readOptionalFieldWithExpression(restrictPropertyOverride, json, "", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, template == null ? null : template.blank));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object value) {
        return write(parsingContext, (DirectionTemplate) value);
    }
}
