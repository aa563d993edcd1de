/*
 * Wraps one numeric ratio expression and provides a lazily cached hash, JSON output under the
 * "ratio" key, and a comparison of evaluated values.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class RatioExpression implements JSONSerializable, Hashable {

    public final Expression ratio;

    public RatioExpression(Expression ratio) {
        this.ratio = ratio;
    }

    /**
     * Stays null until the first hash() call; ratio is final, so the cached sum stays valid.
     */
    public Integer cachedHash;

    /**
     * The hash is the Kotlin class hash plus the expression hash, with int wrap-around on
     * overflow; it is computed once and then reused.
     */
    @Override
    public final int hash() {
        if (this.cachedHash != null) {
            return this.cachedHash.intValue();
        }
        int i = Reflection.getOrCreateKotlinClass(getClass()).hashCode() + ratio.hashCode();
        this.cachedHash = i;
        return i;
    }

    @Override
    public final JSONObject writeToJSON() {
        RatioExpressionSerializer serializer = (RatioExpressionSerializer) BuiltInParserKt.getBuiltInParserComponent().ZZ22.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        // The resulting JSON holds only the ratio key, written through JsonExpressionParser with
        // the built-in context.
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "ratio", ratio);
        return json;
    }

    /**
     * Compares evaluated values, not expression text, and each side evaluates with its own
     * resolver. The numbers are compared as doubles, so 2 and 2.0 match, while NaN never matches
     * because == on doubles is false for NaN. A null other returns false before anything is
     * evaluated.
     */
    public final boolean equalsRatio(RatioExpression other, ExpressionResolver thisResolver, ExpressionResolver otherResolver) {
        if (other == null) {
            return false;
        }
        Expression thisExpression = this.ratio;
        Number thisExpressionValue = (Number) thisExpression.evaluate(thisResolver);
        Expression otherExpression = other.ratio;
        Number otherExpressionValue = (Number) otherExpression.evaluate(otherResolver);
        double thisDoubleValue = thisExpressionValue.doubleValue();
        return thisDoubleValue == otherExpressionValue.doubleValue();
    }
}
