package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads and writes a string variable (ExpressionValueTemplate): its name, the type "string" and its value. */
public final class StringValueParser implements Serializer, Deserializer {
    public static ExpressionValueTemplate deserializeValue(ParsingContext context, JSONObject json) throws JSONException {
        String name = (String) JsonPropertyParser.read(context, json, "name");
        return new ExpressionValueTemplate(JsonExpressionParser.readExpression(context, json, "value", TypeHelpersKt.TYPE_HELPER_STRING), name);
    }

    public static JSONObject serializeValue(ParsingContext context, ExpressionValueTemplate value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "name", value.name);
        JsonPropertyParser.write(context, json, "type", "string");
        JsonExpressionParser.writeExpression(context, json, "value", value.value);
        return json;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        return deserializeValue(context, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object value) {
        return serializeValue(context, (ExpressionValueTemplate) value);
    }
}
