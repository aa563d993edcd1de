/*
 * Converts a GradientStop to and from a JSONObject with two expression fields, color and position,
 * so serialize and deserialize must agree on those keys.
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

public final class ColorStopSerializer implements Serializer, Deserializer {
    @Override
    public final Object serialize(ParsingContext parsingContext, Object value) {
        GradientStop colorStop = (GradientStop) value;
        JSONObject json = new JSONObject();
        // Color is written through COLOR_INT_TO_STRING and read back through STRING_TO_COLOR_INT,
        // so the JSON holds a string while the object holds an int.
        JsonExpressionParser.writeExpression(parsingContext, json, "color", colorStop.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonExpressionParser.writeExpression(parsingContext, json, "position", colorStop.position);
        return json;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object value) throws JSONException {
        JSONObject json = (JSONObject) value;
        // Position is read as a double and checked by ExpressionDefaults3.unitIntervalValidator;
        // the writer applies no such check, so only the read side rejects out-of-range values.
        return new GradientStop(
                JsonExpressionParser.readExpression(parsingContext, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR,
                        ParsingConvertersKt.STRING_TO_COLOR_INT),
                JsonExpressionParser.readExpression(parsingContext, json, "position", TypeHelpersKt.TYPE_HELPER_DOUBLE,
                        ParsingConvertersKt.NUMBER_TO_DOUBLE, ExpressionDefaults3.unitIntervalValidator));
    }
}
