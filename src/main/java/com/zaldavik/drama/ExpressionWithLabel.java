/*
 * Pairs an expression with a label string and gives it two services: a hash that is computed once
 * and then reused, and JSON output. The JSON output comes from the serializer held by the built-in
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

public final class ExpressionWithLabel implements JSONSerializable, Hashable {
    /**
     * Null until hash() first runs; after that, hash() returns this stored value without
     * recomputing it.
     */
    public Integer cachedHash;
    public final String label;
    public final Expression expression;

    public ExpressionWithLabel(Expression expression, String label) {
        this.label = label;
        this.expression = expression;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        // Adds the Kotlin class hash, the label hash and then the expression hash as plain ints,
        // so overflow wraps silently; a null label throws here.
        int labelHash = Reflection.getOrCreateKotlinClass(ExpressionWithLabel.class).hashCode() + this.label.hashCode();
        int fullHash = this.expression.hashCode() + labelHash;
        this.cachedHash = Integer.valueOf(fullHash);
        return fullHash;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // Takes the serializer lazily from the shared parser component and runs it with the
        // built-in parsing context. The getClass() call below throws a NullPointerException if no
        // serializer was provided.
        BooleanValueParser serializer = (BooleanValueParser) BuiltInParserKt.getBuiltInParserComponent().Z2Z2.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        serializer.getClass();
        return BooleanValueParser.serializeValue(builtInParsingContext, this);
    }
}
