/*
 * Pair of expressions, the second optional, that computes its hash once and caches it, and
 * serializes itself through the built-in ShowTooltipSerializer.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class DivExpressionPair implements JSONSerializable, Hashable {
    public final Expression primaryExpression;
    public final Expression secondaryExpression;

    /**
     * Null until hash() first runs; afterwards holds its result.
     */
    public Integer cachedHash;

    public DivExpressionPair(Expression primary, Expression secondary) {
        this.primaryExpression = primary;
        this.secondaryExpression = secondary;
    }

    /**
     * Sum of the class's hash, the primary hash and the secondary hash or 0 if absent, wrapping on
     * int overflow; e.g. 10 + 20 + absent gives 30. The fields are final, so the cache stays valid
     * while the expressions' hashCode values do not change; a null primary throws
     * NullPointerException.
     */
    public final int hash() {
        Integer hash = this.cachedHash;
        if (hash != null) {
            return hash.intValue();
        }
        int classHash = Reflection.getOrCreateKotlinClass(DivExpressionPair.class).hashCode();
        Expression expression = this.secondaryExpression;
        int hashCode = this.primaryExpression.hashCode() + classHash + (expression != null ? expression.hashCode() : 0);
        this.cachedHash = hashCode;
        return hashCode;
    }

    public final JSONObject writeToJSON() {
        ShowTooltipSerializer showTooltipSerializer = (ShowTooltipSerializer) BuiltInParserKt.getBuiltInParserComponent().Zz52Z.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        showTooltipSerializer.getClass();
        return ShowTooltipSerializer.toJson(builtInParsingContext, this);
    }
}
