/*
 * Resolves an item template against its JSON by delegating to the ItemResolver from
 * ParserComponent and wrapping the result in ResolvedItem.
 */
package com.zaldavik.drama;

import com.zaldavik.drama.Drawable2.ResolvedItem;
import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemTemplateResolver implements TemplateResolver {

    public final ParserComponent components;

    public ItemTemplateResolver(ParserComponent parserComponent) {
        this.components = parserComponent;
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object jsonRaw) throws JSONException {
        TemplateSerializer8 serializer = (TemplateSerializer8) template;
        JSONObject json = (JSONObject) jsonRaw;


        // A null template has no branch and throws NoWhenBranchMatchedException. A template of
        // another type has already failed at the cast above.
        if (serializer != null) {
            ItemResolver itemResolver = (ItemResolver) this.components.itemResolver.getValue();
            return new ResolvedItem(itemResolver.resolve(context, serializer.template, json));
        }

        throw new NoWhenBranchMatchedException();
    }
}
