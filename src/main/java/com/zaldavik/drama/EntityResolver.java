/*
 * Turns a transition template plus its JSON into a TransitionChange, choosing the path by template
 * kind. A ListTemplateHolder resolves its "items" field through JsonFieldResolver.resolveList
 * using the lazy entity resolver and transition-change parser from ParserComponent, then wraps the
 * list in ListResult and ListEntityResult. A DelegateHolder2 is resolved by the ChangeBoundsParser
 * taken from the same component and wrapped in ChangeBoundsTransition.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import java.util.List;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class EntityResolver implements TemplateResolver {

    public final ParserComponent components;

    public EntityResolver(ParserComponent parserComponent) {
        this.components = parserComponent;
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate entityTemplate, Object jsonRaw) throws JSONException {
        // The casts throw ClassCastException when the template is not an EntityTemplateBase or the
        // raw value is not a JSONObject.
        return resolveEntity(context, (EntityTemplateBase) entityTemplate, (JSONObject) jsonRaw);
    }

    public final TransitionChange resolveEntity(ParsingContext context, EntityTemplateBase templateBase, JSONObject jsonObject) throws JSONException {
        TransitionChange entityResult;

        if (templateBase instanceof ListTemplateHolder) {
            ListTemplateData listTemplateData = ((ListTemplateHolder) templateBase).listTemplate;
            Lazy resolverLazy = this.components.entityResolver;
            Lazy parserLazy = this.components.transitionChangeParser;
            List list = JsonFieldResolver.resolveList(context, listTemplateData.field, jsonObject, "items", resolverLazy, parserLazy, null);
            ListResult listResult = new ListResult(list);
            entityResult = new ListEntityResult(listResult);

        } else if (templateBase instanceof DelegateHolder2) {
            // The parser is fetched from its Lazy on each call, so it is only created once a
            // DelegateHolder2 is resolved.
            ChangeBoundsParser changeBoundsParser = (ChangeBoundsParser) this.components.changeBoundsParser.getValue();
            AnimationTemplate4 delegate = ((DelegateHolder2) templateBase).value;


            ChangeBoundsValue changeBounds = changeBoundsParser.resolve(context, delegate, jsonObject);

            entityResult = new ChangeBoundsTransition(changeBounds);

        } else {
            // Any other template kind, including null, fails here because instanceof is false for
            // both branches.
            throw new NoWhenBranchMatchedException();
        }

        return entityResult;
    }
}
