/*
 * Converts an array_remove_value action template between FieldsTemplate5 and JSON. Serializing
 * writes nameField under "index", valueField under "variable_name", and a fixed type tag.
 * Deserializing reads those two keys back into a new template and uses a parent template's fields
 * as fallbacks. The interface methods cast their arguments and forward to these two static
 * methods.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ArrayRemoveValueJsonParser implements Serializer, TemplateDeserializer {
   public static JSONObject serializeArrayRemoveValue(ParsingContext context, FieldsTemplate5 template) {
      JSONObject json = new JSONObject();
      // nameField holds the index and valueField the variable name; this key pairing must match
      // the reads in deserializeArrayRemoveValue.
      JsonFieldParser.writeExpressionField(context, json, "index", template.nameField);
      JsonPropertyParser.write(context, json, "type", "array_remove_value");
      JsonFieldParser.writeExpressionField(context, json, "variable_name", template.valueField);
      return json;
   }

   public static FieldsTemplate5 deserializeArrayRemoveValue(ParsingContext context, FieldsTemplate5 parent, JSONObject data) throws JSONException {
      // The caller's override flag is read before the context is replaced by the restricted one,
      // and it is passed explicitly to both reads below.
      boolean allowOverride = context.getAllowPropertyOverride();
      context = ParsingContextKt.restrictPropertyOverride(context);
      Field fallback;
      if (parent != null) {
         fallback = parent.nameField;
      } else {
         fallback = null;
      }

      // The index must be convertible from a number to an int; with no parent the fallback is
      // null.
      Field indexField = JsonFieldParser.readFieldWithExpression(context, data, "index", TypeHelpersKt.TYPE_HELPER_INT, allowOverride, fallback, ParsingConvertersKt.NUMBER_TO_INT);
      if (parent != null) {
         fallback = parent.valueField;
      } else {
         fallback = null;
      }

      return new FieldsTemplate5(indexField, JsonFieldParser.readFieldWithExpression(context, data, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING, allowOverride, fallback));
   }

   @Override
   public final EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) throws JSONException {
      return deserializeArrayRemoveValue(context, (FieldsTemplate5)parent, (JSONObject)data);
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      return serializeArrayRemoveValue(context, (FieldsTemplate5)value);
   }
}
