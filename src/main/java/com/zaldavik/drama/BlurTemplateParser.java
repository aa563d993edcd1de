/*
 * Converts a blur filter to and from JSON. Reading builds a BlurFilter from an integer "radius"
 * expression checked by OverlayDefaults.radiusValidator. Writing emits that radius plus a fixed
 * "type" of "blur". The generic serialize and deserialize entry points cast their argument and
 * forward to these two methods.
 */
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

public final class BlurTemplateParser implements Serializer, Deserializer {
    public BlurFilter readBlur(ParsingContext parsingContext, JSONObject jsonObject) throws JSONException {
        // Numbers in the JSON are converted to int through NUMBER_TO_INT, and the result is
        // checked by the radius validator; how a missing or rejected radius is reported is decided
        // inside JsonExpressionParser.
        return new BlurFilter(JsonExpressionParser.readExpression(parsingContext, jsonObject, "radius", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, OverlayDefaults.radiusValidator));
    }

    public JSONObject writeBlur(ParsingContext parsingContext, BlurFilter blurFilter) {
        JSONObject jsonObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jsonObject, "radius", blurFilter.radius);
        // readBlur never reads this key back, so the tag matters only to whatever consumes the
        // written object.
        JsonPropertyParser.write(parsingContext, jsonObject, "type", "blur");
        return jsonObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // An obj that is not a JSONObject fails here with ClassCastException.
        return readBlur(parsingContext, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return writeBlur(parsingContext, (BlurFilter) obj);
    }
}
