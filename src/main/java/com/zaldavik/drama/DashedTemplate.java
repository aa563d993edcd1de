/*
 * Writes a fixed dashed marker to JSON and supplies a hash that is cached after it is first
 * computed. The object has no data apart from that cache, so every instance writes the same
 * one-key object and returns the same hash.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class DashedTemplate implements JSONSerializable, Hashable {
    public Integer cachedHash;

    @Override
    public final int hash() {
        // The hash depends only on the class, so computing it once is enough; cachedHash is
        // public, and any value already stored there is returned as is.
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }

        Class<DashedTemplate> clazz = DashedTemplate.class;
        int objectHash = Reflection.getOrCreateKotlinClass(clazz).hashCode();
        this.cachedHash = objectHash;
        return objectHash;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The serializer is fetched, and getClass() only makes a null component fail here; the
        // JSON itself is built directly below.
        DashedSerializer serializer = (DashedSerializer) BuiltInParserKt.getBuiltInParserComponent().z2525.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        serializer.getClass();
        JSONObject json = new JSONObject();
        // The only key written is type, with the value dashed.
        JsonPropertyParser.write(context, json, "type", "dashed");
        return json;
    }
}
