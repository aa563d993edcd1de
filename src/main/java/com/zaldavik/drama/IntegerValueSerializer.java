/*
 * Converts LongExpression values to and from a JSON object with "type" set to "integer" and a
 * "value" expression, using the Div parsing helpers. serialize delegates to the static
 * serializeIntegerValue, and deserialize reads "value" with the integer type helper and the
 * number-to-int converter.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntegerValueSerializer implements Serializer, Deserializer {
    public static JSONObject serializeIntegerValue(ParsingContext context, LongExpression value) {
        JSONObject output = BuilderFinisher.createJsonObject(context, "type", "integer");
        JsonExpressionParser.writeExpression(context, output, "value", value.value);
        return output;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object rawValue) throws JSONException {
        // The raw value must be a JSONObject, or the cast throws ClassCastException. The "type"
        // key is not read back here.
        JSONObject input = (JSONObject) rawValue;
        return new LongExpression(JsonExpressionParser.readExpression(context, input, "value",
                TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT));
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serializeIntegerValue(context, (LongExpression) value);
    }
}
