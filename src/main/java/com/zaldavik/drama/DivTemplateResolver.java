package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resolves a template into its entity by dispatching on the concrete variant of the template.
 */
public final class DivTemplateResolver implements TemplateResolver {

    public final ParserComponent holder;

    public DivTemplateResolver(ParserComponent holder) {
        this.holder = holder;
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object o) throws JSONException {
        // Assumes a VariantTemplate and a JSONObject; any other type throws ClassCastException
        // here.
        return resolveTemplate(parsingContext, (VariantTemplate) entityTemplate, (JSONObject) o);
    }

    public final EntityVariant resolveTemplate(ParsingContext parsingContext, VariantTemplate template, JSONObject jSONObject) throws JSONException {
        // Each variant has its own parser and result wrapper; an unrecognised variant throws
        // NoWhenBranchMatchedException.
        if (template instanceof PrimaryVariantTemplate) {
            return new PrimaryVariant(((PrimaryParser) this.holder.primaryParser.getValue()).parse(parsingContext, ((PrimaryVariantTemplate) template).template, jSONObject));
        } else if (template instanceof SecondaryVariantTemplate) {
            return new StateHolder2(((SecondaryParser) this.holder.secondaryParser.getValue()).parse(parsingContext, ((SecondaryVariantTemplate) template).template, jSONObject));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

}
