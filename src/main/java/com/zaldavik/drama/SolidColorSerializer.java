/*
 * Maps a Payload to and from a JSON object of type solid whose color is an expression. The
 * Object-typed interface methods cast their arguments and delegate to the static fromJson and
 * toJson.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SolidColorSerializer implements Serializer, Deserializer {
   @Override
   public final Object deserialize(ParsingContext context, Object data) throws JSONException {
      return fromJson(context, (JSONObject) data);
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      return toJson(context, (Payload) value);
   }

   public static Payload fromJson(ParsingContext context, JSONObject json) throws JSONException {
      // Colour strings become ints through STRING_TO_COLOR_INT. The type field is neither read nor
      // checked.
      return new Payload(JsonExpressionParser.readExpression(context, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT));
   }

   public static JSONObject toJson(ParsingContext context, Payload payload) {
      JSONObject json = new JSONObject();
      // COLOR_INT_TO_STRING reverses the converter used in fromJson, so a parsed colour is written
      // back as a string.
      JsonExpressionParser.writeExpression(context, json, "color", payload.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
      // Here type is written after color, whereas PivotPercentageSerializer creates its object
      // with type first.
      JsonPropertyParser.write(context, json, "type", "solid");
      return json;
   }
}
