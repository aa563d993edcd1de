/*
 * Converts a StringExpression to and from JSON that carries a type of "string" and an expression
 * under "value". serialize goes through writeJson, and deserialize reads "value" with the string
 * type helper and wraps the result in a new StringExpression.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringTemplateSerializer implements Serializer, Deserializer {
    @Override
    public Object serialize(ParsingContext context, Object value) {
        // The cast throws ClassCastException for anything that is not a StringExpression.
        return writeJson(context, (StringExpression) value);
    }

    @Override
    public Object deserialize(ParsingContext context, Object data) throws JSONException {
        // Expects a JSONObject; any other data type fails this cast.
        JSONObject object = (JSONObject) data;
        return new StringExpression(JsonExpressionParser.readExpression(context, object, "value", TypeHelpersKt.TYPE_HELPER_STRING));
    }

    public static JSONObject writeJson(ParsingContext context, StringExpression value) {
        // Starts from an object that already carries the string type tag, then adds the expression
        // under "value".
        JSONObject result = BuilderFinisher.createJsonObject(context, "type", "string");
        JsonExpressionParser.writeExpression(context, result, "value", value.expression);
        return result;
    }
}
