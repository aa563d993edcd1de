/*
 * Serializer for the "rtl_mirror" Div entity. Deserializing ignores all its inputs and returns a
 * fresh RtlMirrorData each time. Serializing writes only a type field with the value "rtl_mirror".
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

public final class RtlMirrorSerializer implements Serializer, TemplateDeserializer {
   @Override
   public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) {
      return new RtlMirrorData();
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      return BuilderFinisher.createJsonObject(context, "type", "rtl_mirror");
   }
}
