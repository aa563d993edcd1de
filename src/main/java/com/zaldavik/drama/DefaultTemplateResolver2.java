/*
 * Resolves a NonModalEntity template and its JSON into a new NonModalEntityValue. The casts throw
 * ClassCastException for a non-null template or data of another type, and no fields are read.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DefaultTemplateResolver2 implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        NonModalEntity nonModalEntity = (NonModalEntity) entityTemplate;
        JSONObject jSONObject = (JSONObject) obj;
        return new NonModalEntityValue();
    }
}
