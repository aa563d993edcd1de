/*
 * Represents a wrap-content size with no fields of its own. Its JSON is only a type of
 * "wrap_content", and its hash comes only from the class, so every instance writes the same JSON
 * and returns the same hash.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class WrapContentSize implements JSONSerializable, Hashable {
    public Integer cachedHash;

    @Override
    public JSONObject writeToJSON() {
        // Resolves the lazily created serializer before writing
        WrapContentSizeSerializer writer = BuiltInParserKt.getBuiltInParserComponent().Zz5zz.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject result = new JSONObject();
        // Writes the type discriminator as the object's only property.
        JsonPropertyParser.write(context, result, "type", "wrap_content");
        return result;
    }

    @Override
    public int hash() {
        final Integer memoizedHash = cachedHash;
        if (memoizedHash != null) return memoizedHash;

        // With no fields, the Kotlin class hash is the whole result; it is cached in the same way
        // as the other Hashable types, and recomputing it would give the same value.
        int result = Reflection.getOrCreateKotlinClass(WrapContentSize.class).hashCode();
        cachedHash = result;
        return result;
    }

}
