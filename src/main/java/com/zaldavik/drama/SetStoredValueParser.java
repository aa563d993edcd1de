/*
 * Converts between JSON and ExpressionHolder for the set_stored_value action. serialize and
 * deserialize cast their argument and hand it to writeValue or readValue. Nested values go through
 * the value template that the parser component supplies lazily.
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

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetStoredValueParser implements Serializer, Deserializer {
    public final ParserComponent templates;

    public SetStoredValueParser(ParserComponent templates) {
        this.templates = templates;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        // Input that is not a JSONObject fails with a ClassCastException.
        return readValue(context, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object value) {
        return writeValue(context, (ExpressionHolder) value);
    }

    public final JSONObject writeValue(ParsingContext context, ExpressionHolder value) {
        JSONObject rootObject = new JSONObject();
        JsonExpressionParser.writeExpression(context, rootObject, "lifetime", value.leftExpr);
        JsonExpressionParser.writeExpression(context, rootObject, "name", value.rightExpr);
        // The type tag is always written, but readValue does not check it.
        JsonPropertyParser.write(context, rootObject, "type", "set_stored_value");
        Lazy valueTemplate = this.templates.valueTemplate;
        JsonPropertyParser.write(context, rootObject, "value", value.sourceValue, valueTemplate);
        return rootObject;
    }

    public final ExpressionHolder readValue(ParsingContext context, JSONObject data) throws JSONException {
        // lifetime is read as an int expression, with JSON numbers converted by NUMBER_TO_INT.
        // name is read as a string expression.
        Expression lifetime = JsonExpressionParser.readExpression(context, data, "lifetime", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT);
        Expression name = JsonExpressionParser.readExpression(context, data, "name", TypeHelpersKt.TYPE_HELPER_STRING);
        // The constructor receives value, lifetime and name in that order. writeValue takes
        // lifetime from leftExpr, name from rightExpr and value from sourceValue.
        return new ExpressionHolder((ExpressionValue2) JsonPropertyParser.read(context, data, "value", this.templates.valueTemplate), lifetime, name);
    }
}
