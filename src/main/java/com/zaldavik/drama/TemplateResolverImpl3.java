/*
 * Turns a parsed value template into a value item according to its concrete holder type. A string
 * holder's field is resolved as a string expression and wrapped in ParentWrapper. A URL holder's
 * field is resolved as a URI expression and wrapped in UrlValueItem. Both read the JSON key
 * "value" from the given object.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将字符串值模板或URL值模板解析为对应的值对象
 */
public final class TemplateResolverImpl3 implements TemplateResolver {

    public final ParserComponent components;

    public TemplateResolverImpl3(ParserComponent components) {
        this.components = components;
    }

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate template, Object arg) throws JSONException {
        // The casts require a SerializableTemplate2 and a JSONObject; other argument types fail
        // with ClassCastException before any resolution.
        return resolveTemplate(parsingContext, (SerializableTemplate2) template, (JSONObject) arg);
    }

    public final ValueItem resolveTemplate(
            ParsingContext context, SerializableTemplate2 serializableTemplate, JSONObject arg) throws JSONException {

        if (serializableTemplate instanceof ElementHolder) {
            StringValueResolver txtVal = (StringValueResolver) components.stringValueResolver.getValue();
            ElementTemplateSerializer template = ((ElementHolder) serializableTemplate).template;
            Field txtValValue = template.template;
            TypeHelper TYPE_HELPER_STRING = TypeHelpersKt.TYPE_HELPER_STRING;

            // Resolves the "value" key of arg through the template's field with the string type
            // helper and no converter.
            Expression value =
                    JsonFieldResolver.resolveExpression(context, txtValValue, arg,
                            "value", TYPE_HELPER_STRING);
            return new ParentWrapper(new ExpressionValueB(value));

        } else if (serializableTemplate instanceof ProxyHolder) {
            UrlValueResolver urlValueComp = (UrlValueResolver) components.urlValueResolver.getValue();
            TemplateWriter template = ((ProxyHolder) serializableTemplate).delegate;
            Field valueField = template.field;
            TypeHelper TYPE_HELPER_URI = TypeHelpersKt.TYPE_HELPER_URI;
            Function1 ANY_TO_URI = ParsingConvertersKt.ANY_TO_URI;

            // Unlike the string branch, this call passes ANY_TO_URI as the converter, together
            // with the URI type helper.
            Expression value =
                    JsonFieldResolver.resolveExpression(context, valueField, arg,
                            "value", TYPE_HELPER_URI, ANY_TO_URI);
            return new UrlValueItem(new ExpressionValue(value));
        }
        // Reached for any template that is neither an ElementHolder nor a ProxyHolder; a null
        // template also ends here, since instanceof is false for null.
        throw new NoWhenBranchMatchedException();
    }
}
