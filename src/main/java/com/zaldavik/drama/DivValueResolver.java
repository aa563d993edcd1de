/*
 * Resolves a value template against its JSON data into one of three ValueNode variants for the Div
 * template machinery. resolve casts its arguments, and resolveTemplate branches on the template
 * subtype. ValueWrapper2 delegates to the resolver held by the component's valueWrapperParser.
 * LocaleValueTemplate reads a "locale" string expression and "raw_text_variable".
 * RawTextValueTemplate reads only "raw_text_variable". Each branch first obtains its lazy parser
 * from the ParserComponent.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivValueResolver implements TemplateResolver {

    public final ParserComponent provider;

    public DivValueResolver(ParserComponent provider) {
        this.provider = provider;
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        return resolveTemplate(context, (ValueVariant) template, (JSONObject) data);
    }

    public final ValueNode resolveTemplate(ParsingContext context, ValueVariant template, JSONObject data) throws JSONException {
        if (template instanceof ValueWrapper2) {
            // Unlike the other branches, the nested value is resolved by the parser object itself,
            // so the result of getValue is used and not just forced.
            var wrapped = provider.valueWrapperParser.getValue().resolveTemplate( context, ((ValueWrapper2) template).value, data);
            return new VariantOne(wrapped);
        } else if (template instanceof LocaleValueTemplate) {
            // Initializes the lazy parser; the parsing itself is done here.
            provider.localeTextParser.getValue();
            CurrencyTemplate localeTemplate = ((LocaleValueTemplate) template).value;
            TypeHelper helper = TypeHelpersKt.TYPE_HELPER_STRING;
            // The optional resolver leaves locale null when the key is absent, and LocaleText is
            // then built with that null.
            Expression locale = JsonFieldResolver.resolveOptionalExpression(context, localeTemplate.locale, data, "locale",
                    helper);
            // raw_text_variable is read as a plain string rather than an Expression, so its value
            // is fixed once parsed.
            String rawTextVariable = (String) JsonFieldResolver.resolve(context, localeTemplate.rawTextVariable, data, "raw_text_variable");
            return new DivWrapperWrapper(new LocaleText(locale, rawTextVariable));
        } else if (template instanceof RawTextValueTemplate) {
            // Initializes the lazy parser; the parsing itself is done here.
            provider.rawTextParser.getValue();
            RawTextTemplate rawTemplate = ((RawTextValueTemplate) template).value;
            String rawTextVariable = (String) JsonFieldResolver.resolve(context, rawTemplate.rawTextVariable, data, "raw_text_variable");
            return new VariantThree(new RawText(rawTextVariable));
        } else {
            // Any other subtype is reported as a failed exhaustive match.
            throw new NoWhenBranchMatchedException();
        }
    }
}
