/*
 * Resolves the "value" field of a JSON object into a boolean expression, using the template's
 * value as the template side, and wraps the result in SingleExpression.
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

public final class BooleanTemplateResolver2 implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // The template must be an EntityTemplateImpl and the data a JSONObject, or the casts throw
        // ClassCastException. Raw values are converted with the any-to-boolean converter.
        return new SingleExpression(JsonFieldResolver.resolveExpression(parsingContext, ((EntityTemplateImpl) entityTemplate).value, (JSONObject) obj, "value", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN));
    }
}
