/*
 * A Div value that serializes to a fixed end marker and caches a hash taken from its Kotlin class.
 * hash fills cachedHash on first use and reuses it afterwards, and writeToJSON builds a new object
 * each call.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class CachedHashable2 implements JSONSerializable, Hashable {
    public Integer cachedHash;

    @Override
    public final int hash() {
        // After the first call the stored Integer is returned directly, so the class lookup runs
        // once per instance.
        Number number = this.cachedHash;
        if (number != null) {
            return number.intValue();
        }
        // The hash comes only from the class object and not from instance fields, so every
        // instance yields the same value.
        int hashCode =
                Reflection.getOrCreateKotlinClass(CachedHashable2.class).hashCode();
        this.cachedHash = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override
    public final JSONObject writeToJSON() {
        Factory9 factory9 =
                (Factory9) BuiltInParserKt.getBuiltInParserComponent().endTypeParser.getValue();
        ParsingContext builtInParsingContext =
                BuiltInParserKt.getBuiltInParsingContext();
        // getClass throws NullPointerException if the lazily fetched parser is null.
        factory9.getClass();
        JSONObject jSONObject = new JSONObject();
        // The output holds only the type discriminator end.
        JsonPropertyParser.write(builtInParsingContext, jSONObject, "type", "end");
        return jSONObject;
    }
}
