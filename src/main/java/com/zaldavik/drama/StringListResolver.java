/*
 * Resolves a StringListTemplate against JSON data into a DivExpressionPair, which holds a string
 * value expression and a boolean multiple expression.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringListResolver implements TemplateResolver {
   @Override
   public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
      StringListTemplate listTemplate = (StringListTemplate)template;
      JSONObject json = (JSONObject)data;
      // The value uses the required resolver with the string type helper, unlike multiple below.
      Expression value = JsonFieldResolver.resolveExpression(context, listTemplate.valueField, json, "", TypeHelpersKt.TYPE_HELPER_STRING);
      TypeHelper helper = TypeHelpersKt.TYPE_HELPER_BOOLEAN;
      Function1 converter = ParsingConvertersKt.ANY_TO_BOOLEAN;
      // multiple goes through the optional resolver, so it may be absent from the data, and any
      // value found is converted with ANY_TO_BOOLEAN.
      Expression multiple = JsonFieldResolver.resolveOptionalExpression(context, listTemplate.multipleField, json, "multiple", helper, converter);
      return new DivExpressionPair(value, multiple);
   }
}
