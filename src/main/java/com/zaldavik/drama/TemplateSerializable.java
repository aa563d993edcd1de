/*
 * Holds one template Field and turns itself into JSON through HideTooltipSerializer.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class TemplateSerializable implements JSONSerializable, JsonTemplate {
   public final Field field;

   public TemplateSerializable(Field field) {
      this.field = field;
   }

   @Override
   public final JSONObject writeToJSON() {
      HideTooltipSerializer serializer = (HideTooltipSerializer)BuiltInParserKt.getBuiltInParserComponent().z55.getValue();
      ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
      // Serialization goes through the static HideTooltipSerializer.toJson, with the built-in
      // parsing context and this object as the template.
      return HideTooltipSerializer.toJson(context, this);
   }
}
