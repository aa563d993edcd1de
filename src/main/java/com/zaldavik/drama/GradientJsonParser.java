package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.json.expressions.ExpressionList;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps a gradient between JSON and VariantPayload: an int angle expression, an optional color_map
 * list parsed through the resolver component's fetchContinuation, and an optional list of color
 * expressions. read checks each key with GradientDefaults rules, and write emits the same three
 * keys plus a type of gradient. The Serializer and Deserializer methods only cast and delegate to
 * write and read.
 */
public final class GradientJsonParser implements Serializer, Deserializer {
    /**
     * Supplies the fetchContinuation that both read and write use for color_map entries.
     */
    public final ParserComponent resolver;

    public GradientJsonParser(ParserComponent componentHolder) {
        this.resolver = componentHolder;
    }

    public final VariantPayload read(ParsingContext parsingContext, JSONObject json) throws JSONException {
        // A missing angle falls back to GradientDefaults.ANGLE_DEFAULT_VALUE; JSON numbers are
        // converted to int and checked by ANGLE_VALIDATOR.
        Expression expression = JsonExpressionParser.readOptionalExpression(parsingContext, json, "angle", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, GradientDefaults.ANGLE_VALIDATOR, GradientDefaults.ANGLE_DEFAULT_VALUE);
        // Guards a null result so the payload never gets a null angle.
        if (expression == null) {
            expression = GradientDefaults.ANGLE_DEFAULT_VALUE;
        }
        Expression expression2 = expression;
        List readOptionalList = JsonPropertyParser.readOptionalList(parsingContext, json, "color_map", this.resolver.fetchContinuation, GradientDefaults.COLOR_MAP_VALIDATOR);
        // Color strings become color ints here and are turned back into strings by
        // COLOR_INT_TO_STRING in write.
        ExpressionList readOptionalExpressionList = JsonExpressionParser.readOptionalExpressionList(parsingContext, json, "colors", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT, GradientDefaults.COLORS_VALIDATOR);
        return new VariantPayload(expression2, readOptionalList, readOptionalExpressionList);
    }

    public final JSONObject write(ParsingContext parsingContext, VariantPayload gradient) {
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, json, "angle", gradient.angle);
        JsonPropertyParser.writeList(parsingContext, json, "color_map", gradient.colorMap, this.resolver.fetchContinuation);
        JsonExpressionParser.writeExpressionList(parsingContext, json, "colors", gradient.colors, ParsingConvertersKt.COLOR_INT_TO_STRING);
        // Written last as a fixed marker; read does not check it.
        JsonPropertyParser.write(parsingContext, json, "type", "gradient");
        return json;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object json) throws JSONException {
        return read(parsingContext, (JSONObject) json);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object value) {
        return write(parsingContext, (VariantPayload) value);
    }
}
