/*
 * Resolves a three-field template against JSON into a HashableJsonEntity: "index" as an int
 * expression through the optional-expression resolver, "value" through the component's lazy parser
 * and validator, and "variable_name" as a string expression. resolve is the TemplateResolver entry
 * point, casting its inputs and delegating here.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class VariableTemplateResolver implements TemplateResolver {
    public final ParserComponent templateProvider;

    public VariableTemplateResolver(ParserComponent componentHolder) {
        this.templateProvider = componentHolder;
    }

    public final HashableJsonEntity resolveTemplate(ParsingContext parsingContext, FieldTripleTemplate template, JSONObject jSONObject) throws JSONException {
        HashableJsonEntity hashableJsonEntity;
        // Each template field pairs with one JSON key: firstField with "index", secondField with
        // "value" and thirdField with "variable_name".
        Expression expression = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.firstField, jSONObject, "index", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT);
        ParserComponent componentHolder = this.templateProvider;
        Lazy valueParser = componentHolder.valueLazy;
        // The Lazy is passed itself, not its value, so this method does not force the parser to be
        // created.
        ExpressionValue2 expressionValue2 = (ExpressionValue2) JsonFieldResolver.resolve(parsingContext, template.secondField, jSONObject, "value", valueParser, componentHolder.validator);
        Expression expression2 = JsonFieldResolver.resolveExpression(parsingContext, template.thirdField, jSONObject, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING);
        // Arguments go in as value, index, name, which is not the order they were resolved in.
        hashableJsonEntity = new HashableJsonEntity(expressionValue2, expression, expression2);
        return hashableJsonEntity;
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;
        // A template of another type or non-object data fails with ClassCastException before any
        // field is read.
        return resolveTemplate(parsingContext, (FieldTripleTemplate) entityTemplate, jSONObject);
    }
}
