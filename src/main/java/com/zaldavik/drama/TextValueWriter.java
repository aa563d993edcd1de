package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads and writes a text value: the type "text" and its string under "value". */
public final class TextValueWriter implements Serializer, Deserializer {
    public static JSONObject writeText(ParsingContext context, ExpressionValueB value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "text");
        JsonExpressionParser.writeExpression(context, json, "value", value.expression);
        return json;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        return new ExpressionValueB(JsonExpressionParser.readExpression(context, (JSONObject) data, "value", TypeHelpersKt.TYPE_HELPER_STRING));
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object value) {
        return writeText(context, (ExpressionValueB) value);
    }
}
