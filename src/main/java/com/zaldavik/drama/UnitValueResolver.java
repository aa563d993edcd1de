/*
 * Resolves a unit-and-value pair from JSON against a PairTemplate into a LongValue2; resolve is
 * the generic entry point that casts its inputs and delegates to resolveUnitAndValue.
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

public final class UnitValueResolver implements TemplateResolver {

    public static LongValue2 resolveUnitAndValue(ParsingContext parsingContext, PairTemplate template, JSONObject json) throws JSONException {
        Expression unit = JsonFieldResolver.resolveOptionalExpression(
                parsingContext,
                template.primaryField,
                json,
                "unit",
                ExpressionDefaults9.expressionTypeHelper,
                (kotlin.jvm.functions.Function1) DimensionUnit.DEFAULT_VALUE,
                ExpressionDefaults9.defaultExpression
        );
        // A null result still falls back to the same default expression, so the unit handed to
        // LongValue2 is never null.
        Expression actualUnit = (unit != null) ? unit : ExpressionDefaults9.defaultExpression;

        // The value is read as an integer and, unlike the unit, is given no default here.
        Expression value = JsonFieldResolver.resolveOptionalExpression(
                parsingContext,
                template.secondaryField,
                json,
                "value",
                TypeHelpersKt.TYPE_HELPER_INT,
                ParsingConvertersKt.NUMBER_TO_INT
        );

        return new LongValue2(actualUnit, value);
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate template, Object obj) throws JSONException {
        // The casts expect a JSONObject and a PairTemplate; any other type throws
        // ClassCastException.
        JSONObject json = (JSONObject) obj;
        return resolveUnitAndValue(parsingContext, (PairTemplate) template, json);
    }
}
