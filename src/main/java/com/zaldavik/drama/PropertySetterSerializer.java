/*
 * Converts a property description between JSON and ListData in both directions. writeProperty
 * emits the getter expression, the name, the new-value variable name, the setter list, a fixed
 * type of "property" and the value type. readProperty reads the same keys back. In both
 * directions, set items go through the setItemParser from the ParserComponent. The serialize and
 * deserialize entry points only cast their argument and delegate.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class PropertySetterSerializer implements Serializer, Deserializer {
    public final ParserComponent templateProvider;

    public PropertySetterSerializer(ParserComponent parserComponent) {
        this.templateProvider = parserComponent;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        return readProperty(parsingContext, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return writeProperty(parsingContext, (ListData) obj);
    }

    public final JSONObject writeProperty(ParsingContext context, ListData value) {
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "get", value.getter);
        JsonPropertyParser.write(context, json, "name", value.name);
        JsonPropertyParser.write(context, json, "new_value_variable_name", value.newValueVariableName);
        JsonPropertyParser.writeList(context, json, "set", value.setters, this.templateProvider.setItemParser);
        // The type key is always written as "property", but readProperty never reads it, so a
        // different type value is not rejected here.
        JsonPropertyParser.write(context, json, "type", "property");
        JsonExpressionParser.writeExpression(context, json, "value_type", value.valueType, ValueTypeConverters.TO_STRING);
        return json;
    }

    public final ListData readProperty(ParsingContext context, JSONObject value) throws JSONException {
        // get is read as a string expression and name as a required value.
        Expression getter = JsonExpressionParser.readExpression(context, value, "get", TypeHelpersKt.TYPE_HELPER_STRING);
        String name = (String) JsonPropertyParser.read(context, value, "name");
        String variableName = (String) JsonPropertyParser.readOptional(context, value, "new_value_variable_name");
        // When new_value_variable_name is absent, "new_value" is used. A JSON object without that
        // key therefore reads back with new_value, and writing it again emits the key explicitly.
        if (variableName == null) {
            TypeHelper valueTypeHelper = PropertyTypeHelpers.VALUE_TYPE;
            variableName = "new_value";
        }
        // set is read as an optional list. value_type is converted from its string form with
        // FROM_STRING, matching the TO_STRING used in writeProperty.
        return new ListData(getter, name, variableName, JsonPropertyParser.readOptionalList(context, value, "set", this.templateProvider.setItemParser), JsonExpressionParser.readExpression(context, value, "value_type", PropertyTypeHelpers.VALUE_TYPE, ValueTypeConverters.FROM_STRING));
    }
}
