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

/** Reads and writes a integer variable (DataSource3): its name, the type "integer" and its value. */
public final class Factory18 implements Serializer, Deserializer {
    public static DataSource3 deserializeValue(ParsingContext context, JSONObject json) throws JSONException {
        String name = (String) JsonPropertyParser.read(context, json, "name");
        return new DataSource3(JsonExpressionParser.readExpression(context, json, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT), name);
    }

    public static JSONObject serializeValue(ParsingContext context, DataSource3 value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "name", value.name);
        JsonPropertyParser.write(context, json, "type", "integer");
        JsonExpressionParser.writeExpression(context, json, "value", value.value);
        return json;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        return deserializeValue(context, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object value) {
        return serializeValue(context, (DataSource3) value);
    }
}
