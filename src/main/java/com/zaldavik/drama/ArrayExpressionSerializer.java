/*
 * Converts ArrayValue to and from JSON. Writing produces an object tagged with type "array" whose
 * "value" holds the expression. Reading builds an ArrayValue from the "value" expression,
 * type-checked as a JSON array. Both serialize and ArrayValue.writeToJSON go through writeArray.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ArrayExpressionSerializer implements Serializer, Deserializer {
   public static JSONObject writeArray(ParsingContext context, ArrayValue arrayValue) {
      JSONObject json = BuilderFinisher.createJsonObject(context, "type", "array");
      JsonExpressionParser.writeExpression(context, json, "value", arrayValue.value);
      return json;
   }

   @Override
   public final Object deserialize(ParsingContext context, Object data) throws JSONException {
      return new ArrayValue(JsonExpressionParser.readExpression(context, (JSONObject)data, "value", TypeHelpersKt.TYPE_HELPER_JSON_ARRAY));
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      ArrayValue arrayValue = (ArrayValue)value;
      return writeArray(context, arrayValue);
   }
}
