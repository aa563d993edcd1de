/*
 * Converts percentage templates to and from JSON. serialize writes type percentage plus the value
 * field, which may hold an expression. deserialize reads value as a double and hands the parent
 * template's value field to the reader when a parent is given.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class PercentageTemplateSerializer implements Serializer, TemplateDeserializer {
    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        PercentageTemplate value = (PercentageTemplate) obj;
        JSONObject json = BuilderFinisher.createJsonObject(context, "type", "percentage");
        JsonFieldParser.writeExpressionField(context, json, "value", value.value);
        return json;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate entityTemplate, Object obj) throws JSONException {
        PercentageTemplate template = (PercentageTemplate) entityTemplate;
        JSONObject json = (JSONObject) obj;
        // The override flag comes from the incoming context before restrictPropertyOverride builds
        // the context for the read, so only this level uses the caller's setting.
        boolean allowValidation = context.getAllowPropertyOverride();
        ParsingContext ctx = ParsingContextKt.restrictPropertyOverride(context);
        // With a null template no parent field is passed; numbers are converted to double and
        // checked by DimensionUtils.validator.
        return new PercentageTemplate(JsonFieldParser.readFieldWithExpression(ctx, json, "value", TypeHelpersKt.TYPE_HELPER_DOUBLE, allowValidation, template != null ? template.value : null, ParsingConvertersKt.NUMBER_TO_DOUBLE, DimensionUtils.validator));
    }
}
