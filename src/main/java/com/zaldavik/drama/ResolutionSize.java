/*
 * Holds the height and width expressions of a resolution value for the Div library. hash() returns
 * a structural hash that is cached on first use, and writeToJSON() writes both expressions plus a
 * fixed type tag.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ResolutionSize
implements JSONSerializable,
Hashable {
    /**
     * Null until hash() first runs, then returned as stored; height and width are never
     * reassigned, so the cached value stays consistent with them.
     */
    public Integer cachedHash;
    public final Expression height;
    public final Expression width;

    public ResolutionSize(Expression expression, Expression expression2) {
        this.height = expression;
        this.width = expression2;
    }

    @Override
    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        // The hash is the Kotlin class hash plus the hash codes of height and width. For example,
        // class 100, height 7 and width 5 give 112; int addition wraps on overflow.
        int hashCode = Reflection.getOrCreateKotlinClass(ResolutionSize.class).hashCode();
        int withHeight = this.height.hashCode() + hashCode;
        int result = this.width.hashCode() + withHeight;
        this.cachedHash = result;
        return result;
    }

    @Override
    public final JSONObject writeToJSON() {
        BuiltInParserKt.getBuiltInParserComponent().z22z5.getValue();
        ParsingContext parsingContext = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "height", this.height);
        // The type key always holds "resolution", whatever the two expressions contain.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "resolution");
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "width", this.width);
        return jSONObject;
    }
}
