/*
 * Converts between JSON objects and ResolutionSize for Div parsing. Deserializing reads height and
 * width as integer expressions, each checked by its own validator. Serializing writes height,
 * width and a type tag of "resolution".
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResolutionParser implements Serializer, Deserializer {
    public ResolutionParser() {
    }

    @Override
    public final Object deserialize(ParsingContext context, Object value) throws JSONException {
        JSONObject data = (JSONObject) value;
        TypeHelper helper;
        Function1 converter;
        // The integer type helper and number-to-int converter are assigned inside the first call's
        // argument list and reused for width. Java evaluates arguments left to right, so both are
        // set before the width call reads them.
        return new ResolutionSize(JsonExpressionParser.readExpression(context, data, "height",
                helper = TypeHelpersKt.TYPE_HELPER_INT, converter = ParsingConvertersKt.NUMBER_TO_INT, ResolutionValidators.heightValidator),
                JsonExpressionParser.readExpression(context, data, "width", helper, converter, ResolutionValidators.widthValidator));
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        ResolutionSize size = (ResolutionSize) value;
        JSONObject result = new JSONObject();
        JsonExpressionParser.writeExpression(context, result, "height", size.height);
        // The type tag is only written; deserialize does not read or check it.
        JsonPropertyParser.write(context, result, "type", "resolution");
        JsonExpressionParser.writeExpression(context, result, "width", size.width);
        return result;
    }
}
