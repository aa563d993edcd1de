/*
 * Converts RegexValidator objects to and from JSON. Serializing writes the allow_empty, label_id
 * and pattern expressions, a fixed "regex" type and the variable name. Deserializing reads the
 * same keys back, where allow_empty is optional and defaults to
 * RegexValidatorDefaults.ALLOW_EMPTY. The interface methods deserialize and serialize cast their
 * arguments and hand off to the static item and serialize methods.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegexValidatorSerializer implements Serializer, Deserializer {

    public static JSONObject serialize(ParsingContext context, RegexValidator valueHolder) {
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(context, jSONObject, "allow_empty", valueHolder.allowEmpty);
        JsonExpressionParser.writeExpression(context, jSONObject, "label_id", valueHolder.labelId);
        JsonExpressionParser.writeExpression(context, jSONObject, "pattern", valueHolder.pattern);
        // The type discriminator is always the literal "regex" because the validator object holds
        // no type field.
        JsonPropertyParser.write(context, jSONObject, "type", "regex");
        JsonPropertyParser.write(context, jSONObject, "variable", valueHolder.variable);
        return jSONObject;
    }

    public static RegexValidator item(ParsingContext context, JSONObject data) throws JSONException {
        Expression defaultAllowEmpty = RegexValidatorDefaults.ALLOW_EMPTY;
        // allow_empty may be absent, in which case the default expression is passed in as the
        // fallback.
        Expression allowEmpty = JsonExpressionParser.readOptionalExpression(context, data, "allow_empty",
                TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN, defaultAllowEmpty);
        // A second fallback, so the validator is never built with a null allowEmpty.
        if (allowEmpty == null) {
            allowEmpty = defaultAllowEmpty;
        }
        TypeHelper<String> helper = TypeHelpersKt.TYPE_HELPER_STRING;
        // label_id and pattern are read with the non-optional string expression reader and
        // variable as a plain property, in the order the RegexValidator constructor takes them.
        return new RegexValidator(allowEmpty,
                JsonExpressionParser.readExpression(context, data, "label_id", helper),
                JsonExpressionParser.readExpression(context, data, "pattern", helper),
                (String) JsonPropertyParser.read(context, data, "variable"));
    }

    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        // Throws ClassCastException when data is not a JSONObject.
        return item(context, (JSONObject) data);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serialize(context, (RegexValidator) value);
    }
}
