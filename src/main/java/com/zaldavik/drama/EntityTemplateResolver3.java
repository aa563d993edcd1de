/*
 * Builds a DataSource3 from a NameValueTemplate and the JSON object it describes, resolving "name"
 * as a plain string and "value" as an integer expression.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class EntityTemplateResolver3 implements TemplateResolver {

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate template, Object rawData) throws JSONException {
        // The casts require a NameValueTemplate and a JSONObject; any other type throws
        // ClassCastException.
        NameValueTemplate template2 = (NameValueTemplate) template;
        JSONObject data = (JSONObject) rawData;
        String name = (String) JsonFieldResolver.resolve(parsingContext, template2.nameField, data, "name");
        // NUMBER_TO_INT narrows JSON numbers to int, and TYPE_HELPER_INT sets the expected type of
        // the resolved expression.
        Expression value = JsonFieldResolver.resolveExpression(parsingContext, template2.valueField, data, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT);
        // The constructor takes the expression first and the name second, the reverse of the order
        // in which they were resolved.
        return new DataSource3(value, name);
    }
}
