/*
 * Maps the clear-focus action to and from JSON. Deserializing ignores the JSON and the template
 * and returns a new ClearFocusAction, and serializing ignores the action and writes an object with
 * type "clear_focus".
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

public final class ClearFocusSerializer2 implements Serializer, TemplateDeserializer {

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate templateRef, Object jsonObject) {
        return new ClearFocusAction();
    }

    @Override
    public final Object serialize(ParsingContext context, Object data0Ref) {
        ClearFocusAction action = (ClearFocusAction) data0Ref;
        return BuilderFinisher.createJsonObject(context, "type", "clear_focus");
    }
}
