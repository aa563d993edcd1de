/*
 * Writes and reads the non-modal entity by its type tag alone, ignoring the value, template and
 * data it is given.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

/**
 * Serializer class for {@link NonModalEntity}.
 */
public final class NonModalSerializer implements Serializer, TemplateDeserializer {

    @Override
    public final Object serialize(
        ParsingContext context,
        @SuppressWarnings("unused") Object value
    ) {
        // The output depends only on context and the fixed pair, since value is never read.
        return BuilderFinisher.createJsonObject(context,
            "type", "non_modal");
    }

    @Override
    public final EntityTemplate deserialize(
        ParsingContext context,
        @SuppressWarnings("unused") EntityTemplate template,
        Object data
    ) {
        // A fresh entity is built on every call; neither template nor data is read.
        return new NonModalEntity();
    }
}
