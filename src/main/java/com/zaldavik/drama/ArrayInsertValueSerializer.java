/*
 * Converts an array-insert-value action between its JSON form and a HashableJsonEntity, in both
 * directions. deserialize and serialize are the untyped Serializer and Deserializer entry points:
 * they cast their argument and pass it to fromJson or toJson. Both directions use the same
 * typedValueParser from the injected templates component for the nested "value" field, so reading
 * and writing stay symmetric.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class ArrayInsertValueSerializer implements Serializer, Deserializer {

    /**
     * Supplies typedValueParser, which is used both to write and to read the "value" field.
     */
    public final ParserComponent templates;

    public ArrayInsertValueSerializer(ParserComponent templates) {
        this.templates = templates;
    }

    @Override
    public Object deserialize(ParsingContext context, Object data) throws JSONException {
        return this.fromJson(context, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return this.toJson(context, (HashableJsonEntity) value);
    }

    public JSONObject toJson(ParsingContext context, HashableJsonEntity value) {
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "index", value.primaryExpression);
        // The constant type tag is written on every output, but fromJson never reads or checks it.
        JsonPropertyParser.write(context, json, "type", "array_insert_value");
        JsonPropertyParser.write(context, json, "value", value.nestedValue, this.templates.typedValueParser);
        JsonExpressionParser.writeExpression(context, json, "variable_name", value.secondaryExpression);
        return json;
    }

    public HashableJsonEntity fromJson(ParsingContext context, JSONObject data) throws JSONException {
        // "index" is read as an optional expression and converted from a JSON number to int, while
        // "variable_name" goes through the required-expression reader.
        Expression index = JsonExpressionParser.readOptionalExpression(
                context, data, "index", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT);
        ExpressionValue2 value =
                (ExpressionValue2)
                        JsonPropertyParser.read(context, data, "value", this.templates.typedValueParser);
        Expression variableName = JsonExpressionParser.readExpression(
                context, data, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING);
        // Arguments go in as value, index, variable name; toJson writes primaryExpression as
        // "index" and secondaryExpression as "variable_name".
        return new HashableJsonEntity(value, index, variableName);
    }
}
