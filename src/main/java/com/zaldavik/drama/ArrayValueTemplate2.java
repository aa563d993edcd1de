/*
 * Template form of a named array value, holding unresolved fields for the name and the value;
 * ExpressionTemplateResolver turns it into a NamedExpression. writeToJSON delegates to the shared
 * ArrayValueTemplateSerializer taken from the built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ArrayValueTemplate2 implements JSONSerializable, JsonTemplate {
   public final Field nameField;
   public final Field valueField;

   public ArrayValueTemplate2(Field nameField, Field valueField) {
      this.nameField = nameField;
      this.valueField = valueField;
   }

   @Override
   public final JSONObject writeToJSON() {
      ArrayValueTemplateSerializer serializer = (ArrayValueTemplateSerializer)BuiltInParserKt.getBuiltInParserComponent().zZ5Z5.getValue();
      ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
      serializer.getClass();
      return ArrayValueTemplateSerializer.serialize(context, this);
   }
}
