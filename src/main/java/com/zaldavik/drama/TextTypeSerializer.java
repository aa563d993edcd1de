/*
 * Converts DescribedType objects to and from JSON for the div serialization framework, using two
 * keys. "description" is an optional string expression, and "type" is an optional ValueType read
 * and written through its string converters. The serializer and deserializer must use the same
 * keys and converters, or a round trip loses data.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextTypeSerializer implements Serializer, Deserializer {
   @Override
   public final Object deserialize(ParsingContext context, Object data) throws JSONException {
      JSONObject json = (JSONObject)data;
      ValueType type;
      // An absent "description" is passed to DescribedType as the parser's optional result. An
      // absent or unparseable "type" falls back to DescribedTypeDefaults.defaultType.
      return new DescribedType(JsonExpressionParser.readOptionalExpression(context, json, "description",
            TypeHelpersKt.TYPE_HELPER_STRING),
            (type = (ValueType)JsonPropertyParser.readOptional(context, json, "type", ValueType.FROM_STRING)) == null
                  ? DescribedTypeDefaults.defaultType : type);
   }

   @Override
   public final Object serialize(ParsingContext context, Object data) {
      DescribedType described = (DescribedType)data;
      JSONObject json = new JSONObject();
      // Writes through the expression writer, so a description that holds an expression is saved
      // as that expression, not as a value evaluated from it.
      JsonExpressionParser.writeExpression(context, json, "description", described.description);
      kotlin.jvm.functions.Function1 converter = ValueType.TO_STRING;
      // TO_STRING mirrors the FROM_STRING used when reading, so the type survives a round trip.
      JsonPropertyParser.write(context, json, "type", described.type, converter);
      return json;
   }
}
