package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes a typed value ({@link ExpressionValue2}): its "type" picks the kind, and the
 * value parser of that kind reads the rest. Writing hands on to the value's own JSON.
 */
public final class TypedValueSerializer implements Serializer<JSONObject, ExpressionValue2>, Deserializer<JSONObject, ExpressionValue2> {
    public final ParserComponent component;

    public TypedValueSerializer(ParserComponent component) {
        this.component = component;
    }

    public final ExpressionValue2 read(ParsingContext context, JSONObject json) throws JSONException {
        String type = JsonPropertyParser.readString(context, json, "type");
        switch (type) {
            case "string":
                return new StringValue((StringExpression) ((StringTemplateSerializer) component.stringTemplate.getValue()).deserialize(context, json));
            case "integer":
                return new LongValue((LongExpression) ((IntegerValueSerializer) component.integerValueSerializer.getValue()).deserialize(context, json));
            case "number":
                return new DoubleValue(new ExpressionValueA(JsonExpressionParser.readExpression(context, json, "value",
                        TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE)));
            case "color":
                return new IntegerValue(DivSerializer2.deserialize(context, json));
            case "boolean":
                return new BooleanValue2(SingleExpressionSerializer.deserialize(context, json));
            case "url":
                return new ValueWrapper4((ExpressionValue) ((UrlTemplateSerializer) component.urlTemplate.getValue()).deserialize(context, json));
            case "dict":
                return new ColorValueHolder(new ColorExpression(JsonExpressionParser.readExpression(context, json, "value",
                        TypeHelpersKt.TYPE_HELPER_DICT)));
            case "array":
                return new ContentTemplate2((ArrayValue) ((ArrayExpressionSerializer) component.z2zz.getValue()).deserialize(context, json));
            default:
                throw ParsingExceptionKt.typeMismatch(json, "type", type);
        }
    }

    @Override
    public final JSONObject serialize(ParsingContext context, ExpressionValue2 value) {
        return ((JSONSerializable) value.value()).writeToJSON();
    }

    @Override
    public final ExpressionValue2 deserialize(ParsingContext context, JSONObject data) throws JSONException {
        return read(context, data);
    }
}
