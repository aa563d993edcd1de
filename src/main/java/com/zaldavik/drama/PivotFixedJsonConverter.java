/*
 * Converts a fixed pivot, held as LongValue2 with a unit expression and an int value expression,
 * to and from JSON. writeJson tags the object with type "pivot-fixed" and then writes unit and
 * value. parseJson reads unit and value back but never checks the type key. serialize and
 * deserialize only cast their argument and forward to these two static methods.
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

public final class PivotFixedJsonConverter implements Serializer, Deserializer {
    public static JSONObject writeJson(ParsingContext parsingContext, LongValue2 longValue2) {
        // The type key is written first, and parseJson does not read it back, so the pivot variant
        // has to be chosen before this converter is used.
        JSONObject createJsonObject = BuilderFinisher.createJsonObject(parsingContext, "type", "pivot-fixed");
        JsonExpressionParser.writeExpression(parsingContext, createJsonObject, "unit", longValue2.unit, DimensionUnit.DEFAULT_UNIT);
        JsonExpressionParser.writeExpression(parsingContext, createJsonObject, "value", longValue2.value);
        return createJsonObject;
    }

    public static LongValue2 parseJson(ParsingContext parsingContext, JSONObject jSONObject) throws JSONException {
        Expression expression;
        Expression expression2;
        JSONObject jSONObject2 = jSONObject;
        // unit ends up as ExpressionDefaults9.defaultExpression both when the read applies that
        // default and when the read returns null. For example, {"value": 4} yields the default
        // unit and an expression for 4.
        Expression expression3 = JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject2, "unit", ExpressionDefaults9.expressionTypeHelper, (kotlin.jvm.functions.Function1) DimensionUnit.DEFAULT_VALUE, ExpressionDefaults9.defaultExpression);
        if (expression3 != null) {
            expression2 = expression3;
            expression = ExpressionDefaults9.defaultExpression;
        } else {
            expression = ExpressionDefaults9.defaultExpression;
            expression2 = expression;
        }
        // value has no default, so a missing value key leaves it null in LongValue2. NUMBER_TO_INT
        // turns JSON numbers into int.
        return new LongValue2(expression2, JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject2, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT));
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        return parseJson(parsingContext, (JSONObject) obj);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return writeJson(parsingContext, (LongValue2) obj);
    }
}
