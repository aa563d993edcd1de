/*
 * Converts a "property" entity template, held as FiveFieldTemplate, to and from JSON.
 * Serialization writes five fields and a fixed type. Deserialization reads the same five keys, and
 * each field can fall back to the matching field of a parent template. The "set" list goes through
 * the action parser from the shared ParserComponent, and "value_type" goes through EnumConverters
 * in both directions. The template's field names do not match the JSON keys, so the key mapping
 * below must stay in sync.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class PropertyAccessorSerializer implements Serializer, TemplateDeserializer {
    public final ParserComponent templateProvider;

    public PropertyAccessorSerializer(ParserComponent parserComponent) {
        this.templateProvider = parserComponent;
    }

    @Override // com.yandex.div.serialization.TemplateDeserializer
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate template, Object data) throws JSONException {
        // Both arguments are cast; a null template passes through and means no parent fields to
        // fall back on.
        return deserializeAccessor(parsingContext, (FiveFieldTemplate) template, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object value) {
        return serializeAccessor(parsingContext, (FiveFieldTemplate) value);
    }

    public final JSONObject serializeAccessor(ParsingContext parsingContext, FiveFieldTemplate fiveFieldTemplate) {
        JSONObject jSONObject = new JSONObject();
        // Key mapping: "get" to titleField, "name" to subtitleField, "new_value_variable_name" to
        // iconField, "set" to colorField, and "value_type" to sizeField.
        JsonFieldParser.writeExpressionField(parsingContext, jSONObject, "get", fiveFieldTemplate.titleField);
        JsonFieldParser.writeField(parsingContext, jSONObject, "name", fiveFieldTemplate.subtitleField);
        JsonFieldParser.writeField(parsingContext, jSONObject, "new_value_variable_name", fiveFieldTemplate.iconField);
        Lazy lazy = this.templateProvider.actionParser;
        JsonFieldParser.writeListField(parsingContext, jSONObject, "set", fiveFieldTemplate.colorField, lazy);
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "property");
        // The enum value is turned into its string here; deserializeAccessor uses
        // EnumConverters.valueTypeFromString for the reverse step.
        TypeChecks valueParser = EnumConverters.valueTypeToString;
        JsonFieldParser.writeExpressionField(parsingContext, jSONObject, "value_type", fiveFieldTemplate.sizeField, valueParser);
        return jSONObject;
    }

    public final FiveFieldTemplate deserializeAccessor(ParsingContext parsingContext, FiveFieldTemplate fiveFieldTemplate, JSONObject jSONObject) throws JSONException {
        // The override flag is read from the incoming context before a restricted context is
        // derived from it; the reads below use the restricted context but receive the original
        // flag explicitly.
        boolean allowProperty = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictContext = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // The arguments must follow the constructor order get, name, new_value_variable_name, set,
        // value_type. "get" and "value_type" are read as expressions, "new_value_variable_name"
        // and "set" use the optional readers, and each read falls back to the parent's field, or
        // to null when there is no parent.
        FiveFieldTemplate returnValue =
                new FiveFieldTemplate(
                        JsonFieldParser.readFieldWithExpression(restrictContext, jSONObject, "get", TypeHelpersKt.TYPE_HELPER_STRING, allowProperty, fiveFieldTemplate != null ? fiveFieldTemplate.titleField : null),
                        JsonFieldParser.readField(restrictContext, jSONObject, "name", allowProperty, fiveFieldTemplate != null ? fiveFieldTemplate.subtitleField : null),
                        JsonFieldParser.readOptionalField(restrictContext, jSONObject, "new_value_variable_name", allowProperty, fiveFieldTemplate != null ? fiveFieldTemplate.iconField : null),
                        JsonFieldParser.readOptionalListField(restrictContext, jSONObject, "set", allowProperty, fiveFieldTemplate != null ? fiveFieldTemplate.colorField : null, this.templateProvider.actionParser),
                        JsonFieldParser.readFieldWithExpression(restrictContext, jSONObject, "value_type", PropertyTypeHelpers.valueTypeHelper, allowProperty, fiveFieldTemplate != null ? fiveFieldTemplate.sizeField : null, EnumConverters.valueTypeFromString)
                );
        return returnValue;
    }
}
