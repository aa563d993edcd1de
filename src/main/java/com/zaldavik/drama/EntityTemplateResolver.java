/*
 * Resolves a parsed Div entity template against its JSON into a concrete entity, choosing the
 * result type by the template's class. Wrapped templates go through the provider's lazily created
 * wrapped resolver and come back as SpacerWrapper. Color templates go through
 * ColorTemplateResolver.parseTemplate and come back as DividerWrapper.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class EntityTemplateResolver implements TemplateResolver {

    public final ParserComponent provider;

    public EntityTemplateResolver(ParserComponent parserComponent) {
        this.provider = parserComponent;
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        return resolveEntity(parsingContext, (JsonTemplateBase2) entityTemplate, (JSONObject) obj);
    }

    public final DivHashableEntity resolveEntity(ParsingContext parsingContext, JsonTemplateBase2 jsonTemplateBase2, JSONObject jSONObject) throws JSONException {
        boolean isWrapped = jsonTemplateBase2 instanceof ValueWrapper3;
        ParserComponent parserComponent = this.provider;
        if (isWrapped) {
            return new SpacerWrapper(((WrappedTemplateResolver) parserComponent.wrappedTemplateResolver.getValue()).resolveWrapped(parsingContext, ((ValueWrapper3) jsonTemplateBase2).template, jSONObject));
        }
        if (jsonTemplateBase2 instanceof ColorTemplateHolder) {
            // The lazy resolver is initialized before its static resolve is used
            parserComponent.colorTemplateResolver.getValue();
            return new DividerWrapper(ColorTemplateResolver.parseTemplate(parsingContext, ((ColorTemplateHolder) jsonTemplateBase2).colorTemplate, jSONObject));
        }
        // Any other JsonTemplateBase2 subtype ends in NoWhenBranchMatchedException rather than a
        // null result.
        throw new NoWhenBranchMatchedException();
    }
}
