package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes a typed colour value ({@link ExpressionHolder6}): its type "color" and its value,
 * written as "#AARRGGBB".
 */
public final class DivSerializer2 implements Serializer, Deserializer {
    public static ExpressionHolder6 deserialize(ParsingContext context, JSONObject json) throws JSONException {
        return new ExpressionHolder6(JsonExpressionParser.readExpression(context, json, "value",
                TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT));
    }

    public static JSONObject serialize(ParsingContext context, ExpressionHolder6 value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "color");
        JsonExpressionParser.writeExpression(context, json, "value", value.expression, ParsingConvertersKt.COLOR_INT_TO_STRING);
        return json;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        return deserialize(context, (JSONObject) data);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (ExpressionHolder6) value);
    }
}
