/*
 * Represents a DivKit entity combining an expression, a required primary entity and an optional
 * stroke style. It caches a structural hash and delegates JSON output to a DrawableParser obtained
 * lazily from the built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ParameterizedEntity implements JSONSerializable, Hashable {
    /**
     * Stays null until hash() first runs. Because the fields it depends on are final, the cached
     * value remains valid afterwards.
     */
    public Integer hashCache;
    public final Expression expression;
    public final DivEntity primary;
    public final StrokeStyle secondary;

    public ParameterizedEntity(Expression expression, DivEntity primary, StrokeStyle secondary) {
        this.expression = expression;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final int hash() {
        Integer num = this.hashCache;
        if (num != null) {
            return num.intValue();
        }
        // The hash is the sum of the class hash, the expression's hashCode, primary's hash and
        // secondary's hash. When secondary is null its term adds 0. Sums that exceed the int range
        // wrap silently.
        int i = 0 + Reflection.getOrCreateKotlinClass(ParameterizedEntity.class).hashCode();
        int i2 = this.expression.hashCode() + i;
        int hash = this.primary.hash() + i2;
        StrokeStyle strokeStyle = this.secondary;
        int hash2 = hash + (strokeStyle != null ? strokeStyle.hash() : 0);
        this.hashCache = hash2;
        return hash2;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((DrawableParser) BuiltInParserKt.getBuiltInParserComponent().z5Z5z.getValue())
                .toJson(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
