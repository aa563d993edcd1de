/*
 * Converts between a JSON object with "actions", "condition" and "mode" keys and a
 * ConditionalItem, reading and writing each key through the div parser helpers. Actions go through
 * the parent component's actionParser and are checked by ConditionDefaults.defaultValidator on
 * read, and the condition is read as a boolean expression. serialize casts and delegates to
 * toJson, so both directions share the same three keys.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionsTemplate implements Serializer, Deserializer {
    public final ParserComponent parentTemplate;

    public ActionsTemplate(ParserComponent parentTemplate) {
        this.parentTemplate = parentTemplate;
    }

    @Override
    public Object deserialize(ParsingContext context, Object value) throws JSONException {
        // The value must be a JSONObject; any other type throws ClassCastException before any key
        // is read.
        JSONObject data = (JSONObject) value;
        Expression defaultMode;
        Expression mode;
        // defaultMode is assigned inside the argument list of the mode read, so it is already set
        // when the ternary tests mode for null.
        return new ConditionalItem(
                JsonPropertyParser.readList(context, data, "actions", parentTemplate.actionParser, ConditionDefaults.defaultValidator),
                JsonExpressionParser.readExpression(context, data, "condition", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN),
                // a missing "mode" falls back to the default expression
                (mode = JsonExpressionParser.readOptionalExpression(context, data, "mode", ConditionDefaults.onConditionTypeHelper, (kotlin.jvm.functions.Function1) TriggerType.VARIABLE_TARGET,
                        defaultMode = ConditionDefaults.onConditionExpression)) != null ? mode : defaultMode
        );
    }

    @Override
    public Object serialize(ParsingContext context, Object instance) {
        return toJson(context, (ConditionalItem) instance);
    }

    /**
     * Writes items under "actions", flag under "condition" and value under "mode", the same keys
     * deserialize reads.
     */
    public JSONObject toJson(ParsingContext context, ConditionalItem instance) {
        JSONObject jsonObject = new JSONObject();
        JsonPropertyParser.writeList(context, jsonObject, "actions", instance.items, parentTemplate.actionParser);
        JsonExpressionParser.writeExpression(context, jsonObject, "condition", instance.flag);
        // Only mode is written with a converter, TriggerType.CONDITION_TARGET, while reading it
        // uses TriggerType.VARIABLE_TARGET.
        JsonExpressionParser.writeExpression(context, jsonObject, "mode", instance.value, TriggerType.CONDITION_TARGET);
        return jsonObject;
    }
}
