/*
 * Turns a parsed integer template into a concrete field by resolving its value expression against
 * the JSON data.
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

public final class IntegerTemplateResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext context, EntityTemplate entityTemplate, Object obj) throws JSONException {
        IntegerTemplate template = (IntegerTemplate) entityTemplate;
        JSONObject jSONObject = (JSONObject) obj;
        // The expression is read under the key value, checked as an int and converted from any
        // number to int. A JSONException from resolution propagates to the caller.
        return new IntegerField(JsonFieldResolver.resolveExpression(context, template.value, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, DramaJsonHelper.pool));
    }
}
