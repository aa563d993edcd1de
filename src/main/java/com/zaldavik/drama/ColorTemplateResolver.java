/*
 * Parses a JSON object into an ExpressionPair2 holding a color expression and an is_enabled
 * boolean expression. Each field is resolved against the matching entry of a DivFieldPairTemplate,
 * with first used for color and second for is_enabled. resolve is the TemplateResolver entry
 * point: it casts its generic arguments and delegates to parseTemplate.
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

public final class ColorTemplateResolver implements TemplateResolver {
    public static ExpressionPair2 parseTemplate(ParsingContext context, DivFieldPairTemplate pair, JSONObject json) throws JSONException {
        // The color is read from the "color" key and converted from a color string to an int
        // expression, with pair.first passed as the template field.
        Expression expression = JsonFieldResolver.resolveExpression(context, pair.first, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT);
        Expression expression2 = JsonFieldResolver.resolveOptionalExpression(context, pair.second, json, "is_enabled", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN, TrueExpressions2.TRUE_EXPRESSION);
        // If the optional flag still resolves to null, the shared true expression is used, so a
        // missing is_enabled means enabled.
        if (expression2 == null) {
            expression2 = TrueExpressions2.TRUE_EXPRESSION;
        }
        return new ExpressionPair2(expression, expression2);
    }

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // The casts require a DivFieldPairTemplate and a JSONObject; any other argument types
        // throw ClassCastException.
        DivFieldPairTemplate pair = (DivFieldPairTemplate) entityTemplate;
        return parseTemplate(parsingContext, pair, (JSONObject) obj);
    }
}
