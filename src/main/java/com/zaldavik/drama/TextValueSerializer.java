/*
 * Converts between a TextAndValue and its JSON form using the div expression parser. deserialize
 * reads "text" and "value" as string expressions, and serialize writes the two fields back under
 * the same keys.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextValueSerializer implements Serializer, Deserializer {

    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        JSONObject json = (JSONObject) data;
        // text is read with readOptionalExpression while value uses readExpression, so only text
        // is treated as optional.
        return new TextAndValue(JsonExpressionParser.readOptionalExpression(context, json, "text", TypeHelpersKt.TYPE_HELPER_STRING), JsonExpressionParser.readExpression(context, json, "value", TypeHelpersKt.TYPE_HELPER_STRING));
    }

    @Override
    public final Object serialize(ParsingContext context, Object data) {
        TextAndValue value = (TextAndValue) data;
        JSONObject result = new JSONObject();
        JsonExpressionParser.writeExpression(context, result, "text", value.text);
        JsonExpressionParser.writeExpression(context, result, "value", value.value);
        return result;
    }
}
