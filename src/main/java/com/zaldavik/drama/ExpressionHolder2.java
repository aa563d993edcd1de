/*
 * Wraps one div Expression so that it can be hashed and written to JSON. The hash is computed
 * lazily and then cached, and serialization goes through the built-in FocusElementSerializer.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ExpressionHolder2 implements JSONSerializable, Hashable {
    /**
     * Null until hash() first runs. Because expression is final, the cached value stays correct as
     * long as the expression's own hashCode does not change.
     */
    public Integer cachedHash;
    public final Expression expression;

    public ExpressionHolder2(Expression expression) {
        this.expression = expression;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // The hash is the Kotlin class's hash plus the expression's hash, so the same expression
        // wrapped by another class is less likely to hash alike.
        int hashCode = Reflection.getOrCreateKotlinClass(ExpressionHolder2.class).hashCode() + this.expression.hashCode();
        this.cachedHash = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // The serializer is fetched from the built-in parser component on each call.
        FocusElementSerializer focusElementSerializer = (FocusElementSerializer) BuiltInParserKt.getBuiltInParserComponent().zz55Z.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        focusElementSerializer.getClass();
        return FocusElementSerializer.writeFocusElement(builtInParsingContext, this);
    }
}
