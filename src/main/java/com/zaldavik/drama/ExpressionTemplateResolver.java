/*
 * Resolves an ArrayValueTemplate2 against JSON data into a NamedExpression. The "name" field
 * resolves to a String and the "value" field to an expression type-checked as a JSON array, each
 * using the template field together with the data object.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExpressionTemplateResolver implements TemplateResolver {
   @Override
   public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
      ArrayValueTemplate2 arrayTemplate = (ArrayValueTemplate2)template;
      JSONObject json = (JSONObject)data;
      String name = (String)JsonFieldResolver.resolve(context, arrayTemplate.nameField, json, "name");
      TypeHelper helper = TypeHelpersKt.TYPE_HELPER_JSON_ARRAY;
      Expression expression = JsonFieldResolver.resolveExpression(context, arrayTemplate.valueField, json, "value", helper);
      // The expression goes first and the name second, matching the NamedExpression constructor.
      return new NamedExpression(expression, name);
   }
}
