/*
 * Converts between an EnabledCondition and JSON that holds one optional boolean expression under
 * is_enabled. deserialize reads that expression through the boolean type helper and converter and
 * wraps it. serialize writes the condition's isEnabled expression back under the same key, so a
 * written condition reads back to the same expression.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnabledSerializer implements Serializer, Deserializer {
    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // The cast throws ClassCastException if the input is a non-null value other than a
        // JSONObject.
        JSONObject jsonObject = (JSONObject) obj;
        Expression defaultValue = EnabledCondition.DEFAULT_IS_ENABLED;
        // The boolean converter decides which raw JSON values count as booleans, and the default
        // is handed to the reader as its fallback.
        Expression expression = JsonExpressionParser.readOptionalExpression(parsingContext, jsonObject, "is_enabled",
                TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN, defaultValue);
        // Falls back to the default when the property is absent
        return new EnabledCondition(expression != null ? expression : defaultValue);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        EnabledCondition enabledCondition = (EnabledCondition) obj;
        JSONObject jsonObject = new JSONObject();
        // The reader uses the same key, so both directions agree on the property name.
        JsonExpressionParser.writeExpression(parsingContext, jsonObject, "is_enabled", enabledCondition.isEnabled);
        return jsonObject;
    }
}
