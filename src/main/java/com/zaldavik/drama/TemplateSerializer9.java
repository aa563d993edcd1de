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

/** Reads and writes a color variable (ExpressionPair4): its name, the type "color" and its value. */
public final class TemplateSerializer9 implements Serializer, Deserializer {
    public static ExpressionPair4 deserializeValue(ParsingContext context, JSONObject json) throws JSONException {
        String name = (String) JsonPropertyParser.read(context, json, "name");
        return new ExpressionPair4(JsonExpressionParser.readExpression(context, json, "value", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT), name);
    }

    public static JSONObject serializeValue(ParsingContext context, ExpressionPair4 value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "name", value.label);
        JsonPropertyParser.write(context, json, "type", "color");
        JsonExpressionParser.writeExpression(context, json, "value", value.valueExpression, ParsingConvertersKt.COLOR_INT_TO_STRING);
        return json;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        return deserializeValue(context, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object value) {
        return serializeValue(context, (ExpressionPair4) value);
    }
}
