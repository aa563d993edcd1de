/*
 * Wraps one expression as a hashable, JSON-writable entity: hash() computes its value once and
 * memoises it, and writeToJSON hands the whole object to a parser taken from the shared built-in
 * parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class CachedExpressionJson implements JSONSerializable, Hashable {
    public final Expression expression;
    /**
     * Null until the first hash() call; afterwards it is returned directly without recomputing.
     */
    public Integer cachedHash;

    public CachedExpressionJson(Expression expression2) {
        this.expression = expression2;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // Sums the class object's hash and the expression's hash, e.g. 100 + 23 gives 123; large
        // sums wrap around as int overflow.
        int hashCode = Reflection.getOrCreateKotlinClass(CachedExpressionJson.class).hashCode() + this.expression.hashCode();
        this.cachedHash = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        HideTooltipJsonParser parser = (HideTooltipJsonParser) BuiltInParserKt.getBuiltInParserComponent().ZzzZ5.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        parser.getClass();
        return HideTooltipJsonParser.writeJson(builtInParsingContext, this);
    }
}
