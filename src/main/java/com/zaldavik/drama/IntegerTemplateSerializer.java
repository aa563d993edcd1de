/*
 * Converts the integer-value template of the Div layout library to and from JSON. Serializing
 * writes a "type" field of "integer" plus the "value" expression. Deserializing reads the "value"
 * field, passing the previous template's value, when there is one, as the fallback.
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

public final class IntegerTemplateSerializer implements Serializer, TemplateDeserializer {

    public static JSONObject serializeTemplate(ParsingContext context, IntegerValueTemplate template) {
        JSONObject object = JsonTemplates.createObject(context, "type", "integer");
        JsonFieldParser.writeExpressionField(context, object, "value", template.value);
        return object;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data)
            throws JSONException {
        IntegerValueTemplate previous = (IntegerValueTemplate) template;
        JSONObject object = (JSONObject) data;
        // The override flag is read from the original context before the restricted copy is made,
        // and it is passed to the field reader separately.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        return new IntegerValueTemplate(JsonFieldParser.readFieldWithExpression(restrictedContext, object, "value",
                TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, previous != null ? previous.value : null,
                ParsingConvertersKt.NUMBER_TO_INT));
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        // The cast is unchecked, so any other value type throws ClassCastException.
        return serializeTemplate(context, (IntegerValueTemplate) value);
    }

}
