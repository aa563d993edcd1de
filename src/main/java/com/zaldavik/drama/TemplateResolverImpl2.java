/*
 * Resolves an IntValueTemplate against JSON into an IntegerField holding a resolved int
 * expression.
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

public final class TemplateResolverImpl2 implements TemplateResolver {
  @Override
  public final Object resolve(ParsingContext context, EntityTemplate template, Object json) throws JSONException {
    final IntValueTemplate layoutPrototype = (IntValueTemplate) template;
    final JSONObject arg1 = (JSONObject) json;
    // The "value" key is resolved with the template's own value field as the fallback.
    // NUMBER_TO_INT converts JSON numbers, and SizeResolver.memoryCache is passed as the final
    // argument.
    return new IntegerField(JsonFieldResolver.resolveExpression(context, layoutPrototype.value, arg1, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, SizeResolver.memoryCache));
  }
}
