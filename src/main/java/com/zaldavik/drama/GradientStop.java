/*
 * Holds a color expression and a position expression, hashes them once into cachedHash, and writes
 * both to JSON under "color" and "position".
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class GradientStop implements JSONSerializable, Hashable {

    /**
     * Null until the first hash call; later calls return it without recomputing.
     */
    public Integer cachedHash;
    public final Expression color;
    public final Expression position;

    public GradientStop(Expression color, Expression position) {
        this.color = color;
        this.position = position;
    }

    @Override
    public final int hash() {
        Integer hash = cachedHash;
        if (hash != null) {
            return hash;
        }
        // Sums the Kotlin class hash with both expression hashes; int addition wraps on overflow,
        // so the result may be negative.
        int result = Reflection.getOrCreateKotlinClass(GradientStop.class).hashCode() + color.hashCode() + position.hashCode();
        cachedHash = result;
        return result;
    }

    @Override
    public final JSONObject writeToJSON() {
        // makes sure the lazily created parser for this entity exists
        BuiltInParserKt.getBuiltInParserComponent().z5225.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject json = new JSONObject();
        // Color values pass through COLOR_INT_TO_STRING, so the JSON holds a color string, while
        // position is written without a converter.
        Function1 colorToString = ParsingConvertersKt.COLOR_INT_TO_STRING;
        JsonExpressionParser.writeExpression(context, json, "color", color, colorToString);
        JsonExpressionParser.writeExpression(context, json, "position", position);
        return json;
    }
}
