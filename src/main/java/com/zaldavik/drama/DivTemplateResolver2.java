/*
 * Template resolver that ignores its context, template and data and returns a new ClearFocusData
 * on every call.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

public final class DivTemplateResolver2 implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        return new ClearFocusData();
    }
}
