/*
 * Converts the show_tooltip action, held as a DivExpressionPair, to and from JSON. serialize and
 * deserialize only cast their argument and call the static toJson and fromJson.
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

public final class ShowTooltipSerializer implements Serializer, Deserializer {
  public static JSONObject toJson(ParsingContext parsingContext, DivExpressionPair action) {
    JSONObject jSONObject = new JSONObject();
    JsonExpressionParser.writeExpression(parsingContext, jSONObject, "", action.primaryExpression);
    JsonExpressionParser.writeExpression(parsingContext, jSONObject, "multiple", action.secondaryExpression);
    // The type tag is written here, but fromJson never reads it, so the caller must already have
    // chosen this serializer by type.
    JsonPropertyParser.write(parsingContext, jSONObject, "type", "show_tooltip");
    return jSONObject;
  }

  public static DivExpressionPair fromJson(ParsingContext parsingContext, JSONObject jSONObject) throws JSONException {
    // The string expression is read with readExpression, and the boolean under "multiple" with
    // readOptionalExpression, so only the latter may be absent. ANY_TO_BOOLEAN converts the raw
    // JSON value before the boolean type check.
    return new DivExpressionPair(JsonExpressionParser.readExpression(parsingContext, jSONObject, "", TypeHelpersKt.TYPE_HELPER_STRING),
        JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "multiple",
        TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN));
  }

  @Override
  public final Object deserialize(ParsingContext parsingContext, Object json) throws JSONException {
    return fromJson(parsingContext, (JSONObject) json);
  }

  @Override
  public final Object serialize(ParsingContext parsingContext, Object value) {
    return toJson(parsingContext, (DivExpressionPair) value);
  }
}
