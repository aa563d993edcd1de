/*
 * Converts edge-inset templates between JSON and ActionTemplate2, using four optional integer
 * expression fields keyed bottom, left, right and top. Deserializing reads each key through
 * JsonFieldParser and falls back to the matching field of an existing template. Serializing writes
 * the same four keys back. Keys map to fields as bottom to url, left to label, right to visibility
 * and top to action, and both directions must keep that mapping in step.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class EdgeInsetsSerializer implements Serializer, TemplateDeserializer {

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object value) throws JSONException {
        // The template may be null when no parent template exists; every read then gets a null
        // fallback.
        ActionTemplate2 existingIntValue = (ActionTemplate2) template;
        JSONObject json = (JSONObject) value;
        // The override flag is taken from the caller's context before restriction and passed to
        // each read separately, while the reads themselves receive restrictedContext.
        boolean allowOverride = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        TypeHelper helper = TypeHelpersKt.TYPE_HELPER_INT;
        Function1 converter = ParsingConvertersKt.NUMBER_TO_INT;
        // Each read gets the int type helper, the number-to-int converter and a per-key constant
        // from ExpressionConstants2. When the key is absent, the parent field passed here serves
        // as the fallback.
        Field expressionField = JsonFieldParser.readOptionalFieldWithExpression(restrictedContext,
                json, "bottom", helper, allowOverride, existingIntValue != null ? existingIntValue.url : null, converter, ExpressionConstants2.xFieldA);
        Field expressionField2 = JsonFieldParser.readOptionalFieldWithExpression(restrictedContext,
                json, "left", helper, allowOverride, existingIntValue != null ? existingIntValue.label : null, converter, ExpressionConstants2.xFieldB);
        Field expressionField3 = JsonFieldParser.readOptionalFieldWithExpression(restrictedContext,
                json, "right", helper, allowOverride, existingIntValue != null ? existingIntValue.visibility : null, converter, ExpressionConstants2.seFieldA);
        Field expressionField4 = JsonFieldParser.readOptionalFieldWithExpression(restrictedContext,
                json, "top", helper, allowOverride, existingIntValue != null ? existingIntValue.action : null, converter, ExpressionConstants2.seFieldB);

        // Constructor order is bottom, left, right, top, which lands in url, label, visibility and
        // action.
        return new ActionTemplate2(expressionField, expressionField2, expressionField3, expressionField4);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serializeEdgeInsets(context, (ActionTemplate2) value);
    }

    /**
     * Writes each field under the same key the deserializer reads it from, so a round trip keeps
     * all four values in place.
     */
    public static JSONObject serializeEdgeInsets(ParsingContext context, ActionTemplate2 value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "bottom", value.url);
        JsonFieldParser.writeExpressionField(context, json, "left", value.label);
        JsonFieldParser.writeExpressionField(context, json, "right", value.visibility);
        JsonFieldParser.writeExpressionField(context, json, "top", value.action);
        return json;
    }
}
