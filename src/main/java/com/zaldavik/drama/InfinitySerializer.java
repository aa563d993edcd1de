/*
 * Handles a fixed infinity value: serialize ignores its value argument and always builds, through
 * BuilderFinisher, an object whose "type" is "infinity", and deserialize is its counterpart.
 */
package com.zaldavik.drama;

import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

public final class InfinitySerializer implements Serializer, Deserializer {
    @Override
    public final Object serialize(ParsingContext parsingContext, Object value) {
        return BuilderFinisher.createJsonObject(parsingContext, "type", "infinity");
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object data) {
        // Data is ignored, and every call returns a new ValueNumberSpec.
        return new ValueNumberSpec();
    }
}
