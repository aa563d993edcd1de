/*
 * Converts NamedExpression values to and from JSONObjects holding a name, a type set to "array"
 * and an expression value, using the Div property and expression helpers. The Serializer and
 * Deserializer entry points cast their Object argument and delegate to the two static methods.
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

public final class ArrayValueJsonParser implements Serializer, Deserializer {
    /**
     * Writes the three keys in turn. Type is always the literal "array", so a round trip through
     * parseArray keeps only the name and the value.
     */
    public static JSONObject serializeArray(ParsingContext parsingContext, NamedExpression component) {
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, jSONObject, "name", component.name);
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "array");
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "value", component.value);
        return jSONObject;
    }

    /**
     * Reads name as a plain property and value as an expression checked against the JSON array
     * type helper. The type key is never read, so any type value parses the same way. The
     * constructor takes the expression first, then the name.
     */
    public static NamedExpression parseArray(ParsingContext parsingContext, JSONObject jSONObject) throws JSONException {
        String name = (String) JsonPropertyParser.read(parsingContext, jSONObject, "name");
        Expression expression = JsonExpressionParser.readExpression(parsingContext, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_JSON_ARRAY);
        return new NamedExpression(expression, name);
    }

    @Override
    public final Object deserialize(ParsingContext context, Object input) throws JSONException {
        // Both overrides only cast and delegate, so an input of the wrong type fails with
        // ClassCastException.
        return parseArray(context, (JSONObject) input);
    }

    @Override
    public final Object serialize(ParsingContext context, Object input) {
        return serializeArray(context, (NamedExpression) input);
    }
}
