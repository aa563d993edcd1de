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
        return resolveEntity(context, (EntityTemplateBase) entityTemplate, (JSONObject) jsonRaw);
    }

    public final EntityResult resolveEntity(ParsingContext context, EntityTemplateBase templateBase, JSONObject jsonObject) throws JSONException {
        EntityResult entityResult;

        if (templateBase instanceof ListEntityTemplate) {
            ListResolverHolder listResolverHolder = (ListResolverHolder) this.components.listResolver.getValue();
            ListTemplateData listTemplateData = ((ListEntityTemplate) templateBase).data;
            listResolverHolder.getClass();


            ParserComponent components = listResolverHolder.components;
            Lazy entityTemplateLazy = components.entityTemplateLazy;
            BufferPool2 bufferPool = AppContext.bufferPool;
            Lazy resolverLazy = components.resolverLazy;


            List list = JsonFieldResolver.resolveList(context, listTemplateData.field, jsonObject, "items", entityTemplateLazy, resolverLazy, bufferPool);
            ListResult listResult = new ListResult(list);
            entityResult = new ListEntityResult(listResult);

        } else if (templateBase instanceof DelegateHolder2) {
            ValueResolverHolder valueResolverHolder = (ValueResolverHolder) this.components.valueResolver.getValue();
            AnimationTemplate4 delegate = ((DelegateHolder2) templateBase).delegate;
            valueResolverHolder.getClass();


            ChangeBoundsValue changeBounds = ValueResolverHolder.resolve(context, delegate, jsonObject);

            entityResult = new ChangeBoundsTransition(changeBounds);

        } else {
            throw new NoWhenBranchMatchedException();
        }

        return entityResult;
    }
}
