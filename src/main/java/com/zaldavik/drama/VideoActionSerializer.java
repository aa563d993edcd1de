/*
 * Converts a video action between JSON and ExpressionPair using static helpers, so it keeps no
 * state and needs no ParserComponent. firstExpression maps to "action" through AnimationState's
 * converters. The second expression maps to a string-typed key. Writing adds the type tag "video".
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoActionSerializer implements Serializer, Deserializer {
    public static JSONObject writeVideoJson(ParsingContext parsingContext, ExpressionPair expressionPair) {
        JSONObject jsonObject = new JSONObject();
        // ACTION_TO_STRING here and STRING_TO_ACTION in readVideo must stay inverse, so a written
        // action reads back unchanged.
        JsonExpressionParser.writeExpression(parsingContext, jsonObject, "action", expressionPair.firstExpression, AnimationState.ACTION_TO_STRING);
        JsonExpressionParser.writeExpression(parsingContext, jsonObject, "", expressionPair.secondExpression);
        JsonPropertyParser.write(parsingContext, jsonObject, "type", "video");
        return jsonObject;
    }

    public static ExpressionPair readVideo(ParsingContext parsingContext, JSONObject json) throws JSONException {
        // Both expressions are read with no default, and action values must also pass
        // VALUE_VALIDATOR.
        return new ExpressionPair(JsonExpressionParser.readExpression(parsingContext, json, "action", Validators.VALUE_VALIDATOR, AnimationState.STRING_TO_ACTION), JsonExpressionParser.readExpression(parsingContext, json, "", TypeHelpersKt.TYPE_HELPER_STRING));
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        return readVideo(parsingContext, (JSONObject) obj);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return writeVideoJson(parsingContext, (ExpressionPair) obj);
    }
}
