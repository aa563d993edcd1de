package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a variable value from its registered template and the data that fills it: the template's
 * "name" and "value" fields, each taken from the data where the template refers to it, for number, dict and colour
 * templates. The property template is not resolved: its "set" actions need the action template resolver, which
 * the tree lacks.
 */
public final class ValueTemplateResolver implements TemplateResolver {
    public final ParserComponent component;

    public ValueTemplateResolver(ParserComponent component) {
        this.component = component;
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        return resolveValue(context, (BaseResult) template, (JSONObject) data);
    }

    public final FilterNode resolveValue(ParsingContext context, BaseResult template, JSONObject data) throws JSONException {
        if (template instanceof ResultHolder) {
            FieldsTemplate number = ((ResultHolder) template).data;
            return new DoubleFilter(new DoubleData(
                    JsonFieldResolver.resolveExpression(context, number.secondary, data, "value",
                            TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE),
                    (String) JsonFieldResolver.resolve(context, number.primary, data, "name")));
        }
        if (template instanceof WrappedSource) {
            FieldPairTemplate3 dict = ((WrappedSource) template).source;
            return new ChannelWrapper(new ColorData(
                    JsonFieldResolver.resolveExpression(context, dict.secondary, data, "value", TypeHelpersKt.TYPE_HELPER_DICT),
                    (String) JsonFieldResolver.resolve(context, dict.primary, data, "name")));
        }
        if (template instanceof ConfigHolder) {
            return new IntegerFilter(new NamedColorResolver().resolve(context, ((ConfigHolder) template).params, data));
        }
        throw ParsingExceptionKt.typeMismatch(data, "type", template);
    }
}
