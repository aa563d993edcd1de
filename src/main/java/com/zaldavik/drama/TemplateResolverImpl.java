/*
 * Resolves a VariantTemplate into a DivVariant by checking its concrete subtype. The template's
 * inner value and the JSON data go to the parser for that kind, each parser taken from its own
 * Lazy in the ParserComponent. The parser's result is wrapped in a matching wrapper, so five
 * template types map to five wrapper types. resolve is the TemplateResolver entry point and only
 * casts before delegating.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateResolverImpl implements TemplateResolver {
    public final ParserComponent componentHolder;

    public TemplateResolverImpl(ParserComponent componentHolder) {
        this.componentHolder = componentHolder;
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        return resolveTemplate(context, (VariantTemplate) template, (JSONObject) data);
    }

    public final DivVariant resolveTemplate(ParsingContext context, VariantTemplate template, JSONObject data) throws JSONException {
        if (template instanceof DelegatingTemplate) {
            // A parser's Lazy is read only when a template of its kind is met.
            Lazy lazy = this.componentHolder.gradientParser;
            VariantPayload delegatingValue = ((GradientParser) lazy.getValue()).resolveTemplate(context, ((DelegatingTemplate) template).value, data);
            return new DelegatingWrapper(delegatingValue);
        }
        if (template instanceof GradientVariantTemplate) {
            Lazy lazy2 = this.componentHolder.radialGradientParser;
            RadialGradient gradientValue = ((RadialGradientParser) lazy2.getValue()).resolveTemplate(context, ((GradientVariantTemplate) template).value, data);
            return new GradientWrapper(gradientValue);
        } else if (template instanceof ObjectTemplate) {
            Lazy lazy3 = this.componentHolder.objectParser;
            ExpressionBundle expressionBundle = ((ObjectParser) lazy3.getValue()).parse(context, ((ObjectTemplate) template).value, data);
            return new ObjectWrapper(expressionBundle);
        } else if (template instanceof ContainerVariantTemplate) {
            Lazy lazy4 = this.componentHolder.containerParser;
            ContainerParser containerParser = (ContainerParser) lazy4.getValue();
            Payload containerData = ((ContainerVariantTemplate) template).value;
            containerParser.getClass();
            Payload payload = ContainerParser.parse(context, containerData, data);
            return new ContainerWrapper(payload);
        } else if (template instanceof RuleTemplate) {
            Lazy lazy5 = this.componentHolder.ruleParser;
            LayoutProviderData ruleValue = ((RuleParser) lazy5.getValue()).parse(context, ((RuleTemplate) template).value, data);
            return new LayoutWrapper(ruleValue);
        } else {
            // Any other VariantTemplate ends here with NoWhenBranchMatchedException. A null
            // template lands here too, because instanceof is false for null.
            throw new NoWhenBranchMatchedException();
        }
    }
}
