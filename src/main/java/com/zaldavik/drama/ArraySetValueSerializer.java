/*
 * Converts an array-set-value action between JSON and ArraySetValueData in both directions. The
 * untyped serialize and deserialize entry points cast their arguments and delegate to
 * serializeAction and deserializeAction. Both directions use the same keys: "index", "value" and
 * "variable_name". The nested "value" entry goes through the typed-value parser that the shared
 * ParserComponent holds lazily.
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

public final class ArraySetValueSerializer implements Serializer, Deserializer {
    /**
     * Supplies the lazily created typed-value parser, which both directions use for the nested
     * "value" entry.
     */
    public final ParserComponent templateProvider;

    public ArraySetValueSerializer(ParserComponent parserComponent) {
        this.templateProvider = parserComponent;
    }

    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext parsingContext, Object obj) throws JSONException {
        // A non-JSONObject argument fails here with ClassCastException before any key is read.
        return deserializeAction(parsingContext, (JSONObject) obj);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object value) {
        return serializeAction(parsingContext, (ArraySetValueData) value);
    }

    public final JSONObject serializeAction(ParsingContext parsingContext, ArraySetValueData arraySetValueData) {
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "index", arraySetValueData.index);
        // deserializeAction never reads the "type" key back, so this fixed string only marks the
        // output.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "array_set_value");
        Lazy lazy = this.templateProvider.typedValueParser;
        JsonPropertyParser.write(parsingContext, jSONObject, "value", arraySetValueData.value, lazy);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "variable_name", arraySetValueData.variableName);
        return jSONObject;
    }

    public final ArraySetValueData deserializeAction(ParsingContext parsingContext, JSONObject jSONObject) throws JSONException {
        // "index" is read as an integer expression, with NUMBER_TO_INT converting JSON numbers;
        // "variable_name" below uses the string type helper and no converter.
        Expression index = JsonExpressionParser.readExpression(parsingContext, jSONObject, "index", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT);
        ExpressionValue2 value = (ExpressionValue2) JsonPropertyParser.read(parsingContext, jSONObject, "value", this.templateProvider.typedValueParser);
        Expression variableName = JsonExpressionParser.readExpression(parsingContext, jSONObject, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING);
        // The constructor takes value first, then index, then variable name, which differs from
        // the order the keys are read in.
        ArraySetValueData ArraySetValueData = new ArraySetValueData(value, index, variableName);
        return ArraySetValueData;
    }
}
