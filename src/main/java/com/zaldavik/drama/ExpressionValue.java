/*
 * Wraps one library expression as a value that is both hashable and serializable. Its JSON form is
 * produced by the shared built-in URL template serializer.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ExpressionValue implements JSONSerializable, Hashable {
    public final Expression expression;
    /**
     * Filled lazily by hash and null until the first call.
     */
    public Integer cachedHash;

    public ExpressionValue(Expression expression) {
        this.expression = expression;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // The class hash plus the expression hash, so instances with equal expressions hash alike;
        // because expression is final, the value is computed once and then reused.
        int hashCode = Reflection.getOrCreateKotlinClass(ExpressionValue.class).hashCode() + this.expression.hashCode();
        this.cachedHash = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        return ((UrlTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().urlTemplate.getValue()).writeUrl(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
