/*
 * Converts CachedExpressionJson to and from JSON for a hide-tooltip action, with serialize and
 * deserialize as thin casts around the static writer and reader.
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

public final class HideTooltipJsonParser implements Serializer, Deserializer {

    public static JSONObject writeJson(ParsingContext context, CachedExpressionJson data) {
        JSONObject result = new JSONObject();
        JsonExpressionParser.writeExpression(context, result, "", data.expression);
        // The type tag is only written; deserialize does not check it.
        JsonPropertyParser.write(context, result, "type", "hide_tooltip");
        return result;
    }

    @Override
    public final Object serialize(ParsingContext p0, Object p1) {
        return writeJson(p0, (CachedExpressionJson) p1);
    }

    @Override
    public final Object deserialize(ParsingContext context, Object o) throws JSONException {
        JSONObject data = (JSONObject) o;
        // Reads a string-typed expression under the same key writeJson uses, so write then read
        // rebuilds an equivalent object; the expression parser decides what happens when the key
        // is absent.
        Expression readExpression = JsonExpressionParser.readExpression(context, data, "", TypeHelpersKt.TYPE_HELPER_STRING);
        return new CachedExpressionJson(readExpression);
    }
}
