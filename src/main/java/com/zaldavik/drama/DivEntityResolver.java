/*
 * Turns a JSON template plus its data object into a concrete value variant for the Div
 * template-resolution machinery. resolve narrows the generic arguments, and resolveTemplate picks
 * a branch by the template's runtime type. A LongVariantTemplate is parsed by LongVariantParser
 * and wrapped in LongVariant. A WrappedTemplate has its "value" field resolved as a double
 * expression, wrapped in NumberValue and then DoubleVariant. Each branch first touches the
 * matching lazy parser on the ParserComponent.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivEntityResolver implements TemplateResolver {

    /**
     * Holds the lazy parsers that each branch initializes before use.
     */
    public final ParserComponent provider;

    public DivEntityResolver(ParserComponent provider) {
        this.provider = provider;
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        // The casts throw ClassCastException if the template is not a JsonTemplateBase or the data
        // is not a JSONObject.
        return resolveTemplate(context, (JsonTemplateBase) template, (JSONObject) data);
    }

    public final SealedValue2 resolveTemplate(ParsingContext context, JsonTemplateBase template, JSONObject data) throws JSONException {
        if (template instanceof LongVariantTemplate) {
            // Initializes the lazy parser before its static parse is used.
            provider.longVariantParser.getValue();
            var longValue = LongVariantParser.parse(context, ((LongVariantTemplate) template).inner, data);
            return new LongVariant(longValue);
        } else if (template instanceof WrappedTemplate) {
            // Initializes the lazy parser; the parsing itself is done here.
            provider.doubleValueParser.getValue();
            TemplateRegistry valueTemplate = ((WrappedTemplate) template).inner;
            TypeHelper helper = TypeHelpersKt.TYPE_HELPER_DOUBLE;
            Function1 function = ParsingConvertersKt.NUMBER_TO_DOUBLE;
            // Reads the "value" key from data, with valueTemplate.value as the template's own
            // entry; NUMBER_TO_DOUBLE turns a JSON number such as 3 into 3.0.
            Expression expression = JsonFieldResolver.resolveExpression(context, valueTemplate.value, data, "value", helper,
                    function);
            return new DoubleVariant(new NumberValue(expression));
        } else {
            // Any other template subtype is treated as impossible and reported as a failed
            // exhaustive match.
            throw new NoWhenBranchMatchedException();
        }
    }
}
