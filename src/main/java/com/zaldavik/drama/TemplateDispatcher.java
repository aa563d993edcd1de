/*
 * Resolves a div template into an entity according to its concrete wrapper type, using parsers
 * obtained through getValue on a ParserComponent. A WrappedGradientHolder goes to the gradient
 * parser and the result is wrapped in ConcreteEntityA. A TargetWrapper goes to the radial gradient
 * parser and the result is wrapped in ConcreteEntityB. Any other BaseValue throws
 * NoWhenBranchMatchedException.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Template dispatcher.
 * Routes template resolution to the appropriate parser based on the runtime type.
 */
public final class TemplateDispatcher implements TemplateResolver {

    public final ParserComponent templates;

    public TemplateDispatcher(ParserComponent templates) {
        this.templates = templates;
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object object) throws JSONException {
        // These casts narrow the generic resolver signature; any other template or data type
        // throws ClassCastException.
        return resolveTemplate(context, (BaseValue) template, (JSONObject) object);
    }

    public HashedJsonEntity resolveTemplate(ParsingContext context, BaseValue template, JSONObject jsonObject) throws JSONException {
        if (template instanceof WrappedGradientHolder) {
            // Only the wrapped value, not the holder, goes to the parser, together with the
            // unchanged context and JSON.
            return new ConcreteEntityA(((GradientParser) templates.gradientParser.getValue()).resolveTemplate(context, ((WrappedGradientHolder) template).value, jsonObject));
        } else if (template instanceof TargetWrapper) {
            return new ConcreteEntityB(((RadialGradientParser) templates.radialGradientParser.getValue()).resolveTemplate(context, ((TargetWrapper) template).target, jsonObject));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
