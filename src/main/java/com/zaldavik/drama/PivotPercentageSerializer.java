/*
 * Converts between NumberValue and a JSON object tagged with type pivot-percentage that carries a
 * numeric expression under value.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class PivotPercentageSerializer implements Serializer, Deserializer {
   @Override
   public final Object deserialize(ParsingContext context, Object data) throws JSONException {
      JSONObject json = (JSONObject) data;
      // Numbers are read as doubles through NUMBER_TO_DOUBLE. The type tag is not checked here, so
      // routing to this deserializer is left to the caller.
      return new NumberValue(JsonExpressionParser.readExpression(context, json, "value", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE));
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      return toJson(context, (NumberValue) value);
   }

   public static JSONObject toJson(ParsingContext context, NumberValue value) {
      JSONObject json = BuilderFinisher.createJsonObject(context, "type", "pivot-percentage");
      // The wrapped expression is written as an expression rather than as an evaluated number, so
      // it round-trips through deserialize.
      JsonExpressionParser.writeExpression(context, json, "value", value.value.expression);
      return json;
   }
}
