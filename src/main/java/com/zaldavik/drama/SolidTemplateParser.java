/*
 * Converts between JSON and DivFieldPairTemplate for the div "solid" type, which has a required
 * color expression and an optional is_enabled boolean expression. readSolid reads the context's
 * override setting, then parses both fields with a restricted context, falling back to the parent
 * template's fields when one is given. writeSolid writes color as a string, then is_enabled, then
 * a type field fixed to "solid". deserialize and serialize only cast their arguments and delegate
 * to these two methods.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Solid background template parser.
 * Deserializes DivFieldPairTemplate from JSON and serializes it back with type "solid".
 */
public final class SolidTemplateParser implements Serializer, TemplateDeserializer {

    public static JSONObject writeSolid(ParsingContext context, DivFieldPairTemplate solid) {
        JSONObject result = new JSONObject();
        // COLOR_INT_TO_STRING turns the stored color integer back into its string form for the
        // JSON.
        JsonFieldParser.writeExpressionField(context, result, "color", solid.first, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeExpressionField(context, result, "is_enabled", solid.second);
        JsonPropertyParser.write(context, result, "type", "solid");
        return result;
    }

    public static DivFieldPairTemplate readSolid(ParsingContext context, DivFieldPairTemplate template, JSONObject json) throws JSONException {
        // The flag is read from the original context before restrictPropertyOverride, and both
        // field reads receive this value rather than the restricted context's setting.
        boolean override = context.getAllowPropertyOverride();
        ParsingContext contextRestricted = ParsingContextKt.restrictPropertyOverride(context);
        return new DivFieldPairTemplate(
                JsonFieldParser.readFieldWithExpression(contextRestricted, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR, override, template != null ? template.first : null, ParsingConvertersKt.STRING_TO_COLOR_INT),
                JsonFieldParser.readOptionalFieldWithExpression(contextRestricted, json, "is_enabled", TypeHelpersKt.TYPE_HELPER_BOOLEAN, override, template != null ? template.second : null, ParsingConvertersKt.ANY_TO_BOOLEAN)
        );
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object object) throws JSONException {
        // Both casts throw ClassCastException if the caller passes another template type or a
        // non-JSONObject.
        return readSolid(context, (DivFieldPairTemplate) template, (JSONObject) object);
    }

    @Override
    public Object serialize(ParsingContext context, Object model) {
        return writeSolid(context, (DivFieldPairTemplate) model);
    }
}
