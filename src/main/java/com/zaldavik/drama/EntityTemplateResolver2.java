/*
 * Resolves entity templates against JSON by checking the concrete template type, running the
 * matching parser taken lazily from the shared component, and wrapping that parser's result in the
 * matching entity variant. The interface entry point casts its arguments and hands them to
 * resolveTemplate.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class EntityTemplateResolver2 implements TemplateResolver {
    public final ParserComponent components;

    public EntityTemplateResolver2(ParserComponent components) {
        this.components = components;
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object json) throws JSONException {
        // The casts expect a BaseTemplate and a JSONObject, and any other argument type raises
        // ClassCastException.
        return resolveTemplate(context, (BaseTemplate) template, (JSONObject) json);
    }

    public final DivEntity resolveTemplate(ParsingContext context, BaseTemplate template, JSONObject json) throws JSONException {
        if (template instanceof ShapeTemplate) {
            return new SizeWrapper(((ShapeEntityParser) this.components.shapeEntityParser.getValue()).parse(
                    context,
                    ((ShapeTemplate) template).value,
                    json
            ));
        } else if (template instanceof ActionTemplate) {
            return new ReferenceVariant(((ActionEntityParser) this.components.actionEntityParser.getValue()).parse(
                    context,
                    ((ActionTemplate) template).value,
                    json
            ));
        } else {
            // Any template other than the two handled subtypes ends up here, so each new template
            // subtype needs its own branch above.
            throw new NoWhenBranchMatchedException();
        }
    }
}
