/*
 * Converts ColorData entries to and from JSON objects whose value is a dictionary expression,
 * using the library's property and expression helpers. The static pair does the work. The
 * serializer and deserializer entry points only cast their argument and delegate to that pair.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class DictJsonSerializer implements Serializer, Deserializer {
    public static ColorData readDict(ParsingContext context, JSONObject json) throws JSONException {
        String name = (String) JsonPropertyParser.read(context, json, "name");
        // The name is read as a plain property, and the value is read as an expression checked
        // against the dict type helper.
        Expression expression = JsonExpressionParser.readExpression(context, json, "value",
                TypeHelpersKt.TYPE_HELPER_DICT);
        return new ColorData(expression, name);
    }

    public static JSONObject writeDict(ParsingContext context, ColorData value) {
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(context, jSONObject, "name", value.name);
        // The "dict" type tag is written on output but readDict does not read it back, so it only
        // marks the entry for other readers of the JSON.
        JsonPropertyParser.write(context, jSONObject, "type", "dict");
        JsonExpressionParser.writeExpression(context, jSONObject, "value", value.value);
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // The cast requires a JSONObject, and any other input type throws ClassCastException.
        return readDict(parsingContext, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return writeDict(parsingContext, (ColorData) obj);
    }
}
