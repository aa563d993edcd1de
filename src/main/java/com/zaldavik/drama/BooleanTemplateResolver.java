/*
 * Resolves a BooleanVariableTemplate against a JSON object into an ExpressionWithLabel that pairs
 * the boolean value expression with the resolved name.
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

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class BooleanTemplateResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj)
            throws JSONException {
        // The casts assume a BooleanVariableTemplate and a JSONObject, and any other type throws
        // ClassCastException. The name is read from the "name" key.
        String str = (String) JsonFieldResolver.resolve(parsingContext, ((BooleanVariableTemplate) entityTemplate).name, (JSONObject) obj, "name");
        TypeHelper typeHelper = TypeHelpersKt.TYPE_HELPER_BOOLEAN;
        Function1 converter = ParsingConvertersKt.ANY_TO_BOOLEAN;
        // The "value" key is parsed as an expression, checked with the boolean type helper and
        // converted with ANY_TO_BOOLEAN.
        Expression expression = JsonFieldResolver.resolveExpression(parsingContext, ((BooleanVariableTemplate) entityTemplate).value, (JSONObject) obj, "value", typeHelper, converter);
        // The constructor takes the expression first and then the name.
        return new ExpressionWithLabel(expression, str);
    }
}
