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

/** Reads and writes a boolean variable (ExpressionWithLabel): its name, the type "boolean" and its value. */
public final class BooleanValueParser implements Serializer, Deserializer {
    public static ExpressionWithLabel deserializeValue(ParsingContext context, JSONObject json) throws JSONException {
        String name = (String) JsonPropertyParser.read(context, json, "name");
        return new ExpressionWithLabel(JsonExpressionParser.readExpression(context, json, "value", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN), name);
    }

    public static JSONObject serializeValue(ParsingContext context, ExpressionWithLabel value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "name", value.label);
        JsonPropertyParser.write(context, json, "type", "boolean");
        JsonExpressionParser.writeExpression(context, json, "value", value.expression);
        return json;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        return deserializeValue(context, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object value) {
        return serializeValue(context, (ExpressionWithLabel) value);
    }
}
