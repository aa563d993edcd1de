/*
 * Converts a set_stored_value action template to and from JSON. It has three fields: lifetime, an
 * integer that may be an expression; name, a string that may be an expression; and value, which is
 * parsed by the component's typed value parser. The generic interface methods cast their arguments
 * and delegate to the typed overloads. When a parent template is given, each field can fall back
 * to the matching field of that parent.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetStoredValueSerializer implements Serializer, TemplateDeserializer {
    public final ParserComponent typeProvider;

    @Override // com.yandex.div.serialization.TemplateDeserializer
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data)
            throws JSONException {
        // Throws ClassCastException if the template is not TemplateFields or the data is not a
        // JSONObject.
        return deserialize(context, (TemplateFields) template, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.Serializer
    public Object serialize(ParsingContext context, Object value) {
        return serialize(context, (TemplateFields) value);
    }

    public SetStoredValueSerializer(ParserComponent component) {
        this.typeProvider = component;
    }

    public TemplateFields deserialize(ParsingContext context, TemplateFields template, JSONObject data)
            throws JSONException {
        // The override permission is read from the caller's context before it is restricted. The
        // top-level fields therefore follow the caller's setting, while anything parsed through
        // restrictedContext does not get override permission.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        // For each of lifetime, name and value, the matching parent template field is passed as
        // the fallback, or null when there is no parent template.
        return new TemplateFields(JsonFieldParser.readFieldWithExpression(restrictedContext, data, "lifetime",
                TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, template != null ? template.firstField : null,
                ParsingConvertersKt.NUMBER_TO_INT),
                JsonFieldParser.readFieldWithExpression(restrictedContext, data, "name", TypeHelpersKt.TYPE_HELPER_STRING,
                allowPropertyOverride, template != null ? template.secondField : null),
                JsonFieldParser.readField(restrictedContext, data, "value", allowPropertyOverride,
                template != null ? template.thirdField : null, this.typeProvider.typedValueParser));
    }

    /**
     * Writes lifetime and name as expression fields, adds the type discriminator, then writes
     * value through the same lazily supplied parser that deserialize uses.
     */
    public JSONObject serialize(ParsingContext context, TemplateFields value) {
        JSONObject jsonObject = new JSONObject();
        JsonFieldParser.writeExpressionField(context, jsonObject, "lifetime", value.firstField);
        JsonFieldParser.writeExpressionField(context, jsonObject, "name", value.secondField);
        JsonPropertyParser.write(context, jsonObject, "type", "set_stored_value");
        Lazy valueParser = this.typeProvider.typedValueParser;
        JsonFieldParser.writeField(context, jsonObject, "value", value.thirdField, valueParser);
        return jsonObject;
    }
}
