/*
 * Represents a point made of x and y unit values. It offers a cached hash, JSON output through the
 * built-in parser component and comparison under expression resolvers. The hash is computed on the
 * first call and stored, and both coordinate fields are final, so the stored value is reused on
 * later calls.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class Point2 implements JSONSerializable, Hashable {
    public Integer hashCache;
    public final UnitValue x;
    public final UnitValue y;

    public Point2(UnitValue x, UnitValue y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final int hash() {
        // A null cache means the hash has not been computed yet, and the first call fills it.
        Integer cached = this.hashCache;
        if (cached != null) {
            return cached;
        }
        // Adding the Kotlin class hash makes the result depend on the type as well as on the two
        // coordinates.
        int hc = Reflection.getOrCreateKotlinClass(Point2.class).hashCode() + x.hash() + y.hash();
        this.hashCache = hc;
        return hc;
    }

    @Override
    public final JSONObject writeToJSON() {
        Point2Parser parser = (Point2Parser) BuiltInParserKt.getBuiltInParserComponent().point2Parser.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject object = new JSONObject();
        ParserComponent components = parser.components;
        Lazy unitValueParser = components.unitValueParser;
        JsonPropertyParser.write(context, object, "x", this.x, unitValueParser);
        JsonPropertyParser.write(context, object, "y", y, components.unitValueParser);
        return object;
    }

    public final boolean isEquivalentTo(Point2 other, ExpressionResolver resolver, ExpressionResolver otherResolver) {
        if (other == null) {
            // A missing other point is never equivalent.
            return false;
        }
        // This point's resolver and then the other point's resolver are passed, in that order, to
        // each coordinate comparison, and y is compared only when x matches.
        return x.isSameAs(other.x, resolver, otherResolver) && y.isSameAs(other.y, resolver, otherResolver);
    }
}
