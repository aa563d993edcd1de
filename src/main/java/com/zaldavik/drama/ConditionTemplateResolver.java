/*
 * Turns a condition template and its JSON data into a ConditionExpression by resolving the one
 * "condition" field as a boolean expression.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A template resolver to parse entity templates.
 */
public final class ConditionTemplateResolver implements TemplateResolver {

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object o) throws JSONException {
        ConditionTemplate conditionTemplate = (ConditionTemplate) template;
        JSONObject data = (JSONObject) o;
        // The template's condition field is resolved against the data under the "condition" key,
        // with values converted by ANY_TO_BOOLEAN and checked by the boolean type helper.
        return new ConditionExpression(JsonFieldResolver.resolveExpression(context, conditionTemplate.condition, data,
                "condition", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN));
    }
}
