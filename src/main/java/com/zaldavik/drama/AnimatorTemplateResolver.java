/*
 * Turns an AnimatorIdTemplate and its JSON data into a HashedValue that holds the resolved
 * "animator_id" string.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnimatorTemplateResolver implements TemplateResolver {
    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        AnimatorIdTemplate animatorIdTemplate = (AnimatorIdTemplate) template;
        return new HashedValue((String) JsonFieldResolver.resolve(context, animatorIdTemplate.value, (JSONObject) data, "animator_id"));
    }
}
