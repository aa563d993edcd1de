/*
 * Converts the hide_tooltip action template to and from JSON. toJson writes its single expression
 * field plus a fixed type tag. deserialize builds a fresh template from JSON and passes the parent
 * template's field as the fallback, and serialize just casts and calls toJson.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class HideTooltipSerializer implements Serializer, TemplateDeserializer {
  public static JSONObject toJson(ParsingContext parsingContext, TemplateSerializable hideTooltipTemplate) {
    JSONObject jSONObject = new JSONObject();
    JsonFieldParser.writeExpressionField(parsingContext, jSONObject, "", hideTooltipTemplate.field);
    JsonPropertyParser.write(parsingContext, jSONObject, "type", "hide_tooltip");
    return jSONObject;
  }

  @Override
  public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate template, Object json)
      throws JSONException {
    TemplateSerializable templateSerializable = (TemplateSerializable) template;
    JSONObject jsonObject = (JSONObject) json;
    // The flag is taken from the caller's context before restrictPropertyOverride derives a new
    // one, and that captured value is what the field read receives.
    boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
    ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(parsingContext);
    // A null parent template passes null as the fallback, so only the JSON can supply the field.
    return new TemplateSerializable(JsonFieldParser.readFieldWithExpression(restrictedContext, jsonObject, "", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, (templateSerializable != null) ? templateSerializable.field : null));
  }

  @Override
  public final Object serialize(ParsingContext parsingContext, Object value) {
    return toJson(parsingContext, (TemplateSerializable) value);
  }
}
