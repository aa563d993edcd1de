/*
 * Converts offset entries between JSON and ExpressionHolder5 for the Div serialization layer.
 * Serializing writes "type" as "offset" and the expression under "value". Deserializing reads
 * "value" back as an integer expression, turning numbers into ints and checking them with the
 * offset validator. The two interface methods only cast their argument and call the matching
 * static method.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class OffsetJsonConverter implements Serializer, Deserializer {

    public static JSONObject toJson(ParsingContext parsingContext, ExpressionHolder5 expressionHolder5) {
        // The "type" tag is written first and the value is added to the same object afterwards.
        JSONObject object = BuilderFinisher.createJsonObject(parsingContext, "type", "offset");
        JsonExpressionParser.writeExpression(parsingContext, object, "value", expressionHolder5.expression);
        return object;
    }

    public static ExpressionHolder5 fromJson(ParsingContext parsingContext, JSONObject jSONObject) throws JSONException {
        return new ExpressionHolder5(JsonExpressionParser.readExpression(parsingContext, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_INT,
                ParsingConvertersKt.NUMBER_TO_INT, DefaultValues4.INSTANCE.getOffsetValidator()));
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // The input must be a JSONObject, or the cast throws ClassCastException.
        return fromJson(parsingContext, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        // The input must be an ExpressionHolder5, or the cast throws.
        return toJson(parsingContext, (ExpressionHolder5) obj);
    }
}
