/*
 * Turns an ElementIdTemplate and its JSON into an ExpressionHolder2 by resolving a single string
 * expression, "element_id". The template's elementId is handed to JsonFieldResolver together with
 * the JSON, and the resolved expression is wrapped as is.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class ElementIdTemplateResolver implements TemplateResolver {
    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        ElementIdTemplate template = (ElementIdTemplate) entityTemplate;
        JSONObject json = (JSONObject) obj;
        return new ExpressionHolder2(
                JsonFieldResolver.resolveExpression(parsingContext, template.elementId, json, "element_id", TypeHelpersKt.TYPE_HELPER_STRING));
    }
}
