/*
 * Converts edge-inset data between JSON objects and MarginsData, acting as both serializer and
 * deserializer. Every field is an expression. bottom, left, right and top are read as ints, each
 * with its own validator and a fallback from ExpressionDefaults8. end and start have validators
 * but no fallback, and unit is parsed through DimensionUnit with a default. writeEdgeInsets writes
 * the seven expressions back under the same keys.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class EdgeInsetsJsonConverter implements Serializer, Deserializer {
    /**
     * Fields map to keys by position, not by name: primaryValue goes to bottom, secondaryValue to
     * end, startValue to left, endValue to right, topValue to start, bottomValue to top, and
     * alphaValue to unit. deserialize builds MarginsData in that same key order.
     */
    public static JSONObject writeEdgeInsets(ParsingContext parsingContext, MarginsData edgeInsets) {
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "bottom", edgeInsets.primaryValue);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "end", edgeInsets.secondaryValue);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "left", edgeInsets.startValue);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "right", edgeInsets.endValue);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "start", edgeInsets.topValue);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "top", edgeInsets.bottomValue);
        // Unlike the six integer fields, unit is written with DimensionUnit.DEFAULT_UNIT as its
        // value converter.
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "unit", edgeInsets.alphaValue, DimensionUnit.DEFAULT_UNIT);
        return jSONObject;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        Expression expression;
        Expression expression2;
        Expression expression3;
        Expression expression4;
        Expression expression5;
        Expression expression6;
        Expression expression7;
        // The argument must be a JSONObject; any other type throws ClassCastException here.
        JSONObject jSONObject = (JSONObject) obj;
        Object companion = MarginsData.Companion;
        TypeHelper typeHelper = TypeHelpersKt.TYPE_HELPER_INT;
        Function1 numberToIntFunction = ParsingConvertersKt.NUMBER_TO_INT;
        // The default is passed into the read, and the null check afterwards keeps it when the
        // read still yields null. So {"bottom": 8} gives the parsed expression for 8, and {} gives
        // ExpressionDefaults8.zeroStart.
        Expression expression8 = ExpressionDefaults8.zeroStart;
        Expression expression9 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "bottom", typeHelper, numberToIntFunction, ExpressionDefaults8.validatorSeven, expression8);
        if (expression9 != null) {
            expression8 = expression9;
        }
        // end has no default, so when the key is missing MarginsData gets null for it.
        Expression expression10 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "end", typeHelper, numberToIntFunction, ExpressionDefaults8.validatorEight);
        Expression expression11 = ExpressionDefaults8.zeroEnd;
        Expression expression12 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "left", typeHelper, numberToIntFunction, ExpressionDefaults8.validatorNine, expression11);
        if (expression12 != null) {
            expression11 = expression12;
        }
        Expression expression13 = ExpressionDefaults8.zeroLimit;
        Expression expression14 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "right", typeHelper, numberToIntFunction, ExpressionDefaults8.validatorTen, expression13);
        if (expression14 != null) {
            expression13 = expression14;
        }
        // start, like end, has no fallback and stays null when absent.
        Expression expression15 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "start", typeHelper, numberToIntFunction, ExpressionDefaults8.validatorEleven);
        Expression expression16 = ExpressionDefaults8.zeroOffset;
        Expression expression17 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "top", typeHelper, numberToIntFunction, ExpressionDefaults8.validatorTwelve, expression16);
        if (expression17 != null) {
            expression16 = expression17;
        }
        // The raw unit value goes through DimensionUnit.DEFAULT_VALUE, cast to Function1, and is
        // checked with unitTypeHelper.
        Expression expression18 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "unit", ExpressionDefaults8.unitTypeHelper, (kotlin.jvm.functions.Function1) DimensionUnit.DEFAULT_VALUE, ExpressionDefaults8.defaultUnit);
        // Both branches assign the same six expressions. They differ only in whether unit comes
        // from the JSON or from ExpressionDefaults8.defaultUnit.
        if (expression18 != null) {
            expression7 = expression18;
            expression6 = expression16;
            expression5 = expression13;
            expression4 = expression11;
            expression3 = expression8;
            expression2 = expression15;
            expression = expression10;
        } else {
            expression7 = ExpressionDefaults8.defaultUnit;
            expression6 = expression16;
            expression5 = expression13;
            expression4 = expression11;
            expression3 = expression8;
            expression2 = expression15;
            expression = expression10;
        }
        // Arguments follow the key order bottom, end, left, right, start, top, unit, matching what
        // writeEdgeInsets reads from each field.
        return new MarginsData(expression3, expression, expression4, expression5, expression2, expression6, expression7);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        // Casts without a check, so a non-MarginsData argument throws ClassCastException.
        return writeEdgeInsets(parsingContext, (MarginsData) obj);
    }
}
