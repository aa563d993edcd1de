/*
 * Resolves a ColorTemplate against a JSON object into an ExpressionPair4 that holds the color
 * expression first and the name second.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class NamedColorResolver implements TemplateResolver {
    public NamedColorResolver() {}
    /**
     * Throws ClassCastException unless template is a ColorTemplate and value is a JSONObject; the
     * "name" and "value" keys are read from the JSON together with the template's matching fields.
     */
    @Override
    public final ExpressionPair4 resolve(ParsingContext context, EntityTemplate template, Object value) throws JSONException {
        ColorTemplate prevTemplate = (ColorTemplate) template;
        JSONObject json = (JSONObject) value;
        String name = (String) JsonFieldResolver.resolve(context, prevTemplate.name, json, "name");
        // "value" is parsed as a color: strings go through STRING_TO_COLOR_INT and are checked by
        // TYPE_HELPER_COLOR.
        Expression<Integer> color = (Expression) JsonFieldResolver.resolveExpression(context, prevTemplate.value, json, "value", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT);
        return new ExpressionPair4(color, name);
    }
}
