/*
 * Turns a size template and its JSON data into a resolved value. resolve() casts its generic
 * arguments and delegates to resolveTemplate(), which handles two template variants. A
 * DivValueWrapper yields a number value with a default spec and does not read the data. A
 * FixedSize yields a value whose "value" field is resolved as an int expression and checked by a
 * shared validator.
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

public final class ParserTemplateResolver implements TemplateResolver {

    public final ParserComponent parser;

    public ParserTemplateResolver(ParserComponent builtInParserComponent) {
        this.parser = builtInParserComponent;
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        // These casts throw ClassCastException if the template is not a SizeTemplate2 or the data
        // is not a JSONObject.
        return resolveTemplate(context, (SizeTemplate2) template, (JSONObject) data);
    }

    public final Values resolveTemplate(
            ParsingContext context,
            SizeTemplate2 templateNonNull,
            JSONObject data
    ) throws JSONException {

        if (templateNonNull instanceof DivValueWrapper) {
            parser.infinitySizeParser.getValue();
            return new DivValueNumber(new ValueNumberSpec());
        }
        if (!(templateNonNull instanceof FixedSize)) {
            // Any other SizeTemplate2 subtype ends up here, so adding a variant needs a new branch
            // above.
            throw new NoWhenBranchMatchedException();
        }
        parser.fixedSizeParser.getValue();
        TypeHelper helper = TypeHelpersKt.TYPE_HELPER_INT;
        Function1 converter = ParsingConvertersKt.NUMBER_TO_INT;
        // Resolves "value" from data together with the template's stored payload field.
        // NUMBER_TO_INT converts the number and ListUnwrapper.valueValidator checks the result.
        Expression expression = JsonFieldResolver.resolveExpression(context,
                ((FixedSize) templateNonNull).payload.value, data, "value", helper, converter,
                ListUnwrapper.valueValidator);
        return new NumberValue(new ExpressionHolder3(expression));
    }
}
