/*
 * Resolves a Div entity template. It casts the template to Settings5 and the data to a JSONObject,
 * resolves the "value" field from valueTemplate against that JSON as an integer expression, and
 * wraps the result in a LongExpression.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class Factory17 implements TemplateResolver {
   @Override
   public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
      Settings5 templateValue = (Settings5)template;
      JSONObject resolverInput = (JSONObject)data;
      // The key "value" must match the JSON field. The int type helper and the number-to-int
      // converter decide which raw values are accepted.
      return new LongExpression(JsonFieldResolver.resolveExpression(context, templateValue.valueTemplate, resolverInput, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT));
   }
}
