/*
 * Named value that can be written to JSON and hashed. The hash is computed on the first call and
 * then reused.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class HashedValue implements JSONSerializable, Hashable {
    /**
     * Stays null until the first hash call. name is final, so the cached result stays valid.
     */
    public Integer hashCache;
    public final String name;

    public HashedValue(String str) {
        this.name = str;
    }

    @Override
    public final int hash() {
        Integer num = this.hashCache;
        if (num != null) {
            return num.intValue();
        }
        // Adds the Kotlin class hash to the name hash. A null name throws here.
        int result = Reflection.getOrCreateKotlinClass(HashedValue.class).hashCode() + this.name.hashCode();
        this.hashCache = Integer.valueOf(result);
        return result;
    }

    @Override
    public final JSONObject writeToJSON() {
        // Writing is handed to the shared parser taken from the built-in parser component.
        HashedValueParser hashedValueOfParser = (HashedValueParser) BuiltInParserKt.getBuiltInParserComponent().Z2Zz.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        hashedValueOfParser.getClass();
        return HashedValueParser.write(builtInParsingContext, this);
    }
}
