/*
 * Resolves a wrap-content size template into a new WrapContentSize and never reads the template's
 * contents or the data.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DefaultTemplateResolver implements TemplateResolver {

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object o) {
        // Both casts throw ClassCastException if a different template type or a non-JSONObject is
        // passed.
        WrapContentSizeTemplate wrapTemplate = (WrapContentSizeTemplate) template;
        JSONObject data = (JSONObject) o;
        return new WrapContentSize();
    }
}
