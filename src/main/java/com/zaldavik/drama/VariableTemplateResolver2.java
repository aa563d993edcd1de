/*
 * Turns a FieldTripleTemplate plus JSON data into a PathValueAction. resolve is the generic
 * TemplateResolver entry point; it casts its arguments and delegates to resolveVariable.
 * resolveVariable resolves the three template fields against the keys path, value and
 * variable_name, using the component held in resolver.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class VariableTemplateResolver2 implements TemplateResolver {
    public final ParserComponent resolver;

    public VariableTemplateResolver2(ParserComponent componentHolder) {
        this.resolver = componentHolder;
    }

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object json) throws JSONException {
        return resolveVariable(parsingContext, (FieldTripleTemplate) entityTemplate, (JSONObject) json);
    }

    public final PathValueAction resolveVariable(ParsingContext parsingContext, FieldTripleTemplate fieldTripleTemplate, JSONObject json) throws JSONException {
        Field field = fieldTripleTemplate.firstField;
        TypeHelper typeHelper = TypeHelpersKt.TYPE_HELPER_STRING;
        // path and variable_name both resolve as string expressions; only path also passes
        // AbstractHolderBase.bufferPool as an extra argument.
        Expression resolveExpression = JsonFieldResolver.resolveExpression(parsingContext, field, json, "path", typeHelper, AbstractHolderBase.bufferPool);
        ParserComponent permissionProvider = this.resolver;
        // The constructor takes value first, then path, then variable_name, which differs from the
        // order the fields are resolved in. value is parsed by valueLazy, checked by validator and
        // cast to ExpressionValue2.
        return new PathValueAction((ExpressionValue2) JsonFieldResolver.resolve(parsingContext, fieldTripleTemplate.secondField, json, "value", permissionProvider.valueLazy, permissionProvider.validator), resolveExpression, JsonFieldResolver.resolveExpression(parsingContext, fieldTripleTemplate.thirdField, json, "variable_name", typeHelper));
    }
}
