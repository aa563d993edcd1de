/*
 * Converts set-variable actions to and from JSON. Both directions use the injected component's
 * expression-value parser for the value field and a string-typed expression for variable_name.
 * Writing also stamps a type of set_variable onto the object.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetVariableSerializer implements Serializer, Deserializer {

    /**
     * Supplies the one parser used for reading and writing value, so that field round-trips
     * through the same parser.
     */
    public final ParserComponent valueParser;

    public Object deserialize(ParsingContext context, Object data) throws JSONException {
        return this.readSetVariable(context, (JSONObject) data);
    }

    public Object serialize(ParsingContext context, Object value) {
        return this.writeSetVariable(context, (SetVariableAction) value);
    }

    public SetVariableSerializer(ParserComponent component) {
        this.valueParser = component;
    }

    public JSONObject writeSetVariable(ParsingContext context, SetVariableAction instance) {
        JSONObject result = BuilderFinisher.createJsonObject(context, "type", "set_variable");
        JsonPropertyParser.write(context, result, "value", instance.value, this.valueParser.expressionValueParser);
        JsonExpressionParser.writeExpression(context, result, "variable_name", instance.variableName);
        return result;
    }

    public SetVariableAction readSetVariable(ParsingContext context, JSONObject json) throws JSONException {
        // Only value and variable_name are read here; the type key written by writeSetVariable is
        // not consulted.
        return new SetVariableAction((ExpressionValue2) JsonPropertyParser.read(context, json, "value", this.valueParser.expressionValueParser), JsonExpressionParser.readExpression(context, json, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING));
    }

}
