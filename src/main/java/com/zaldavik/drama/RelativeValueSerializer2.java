/*
 * Converts a RelativeSizeValue to and from JSON. Serializing writes an object whose type is
 * "relative" together with the value expression. Deserializing reads the "value" field as a double
 * expression and falls back to the template's value when a template is given. serialize only casts
 * and delegates to writeRelativeJson.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelativeValueSerializer2 implements Serializer, TemplateDeserializer {
    /**
     * The type tag is written first through createJsonObject, and the value field is then added to
     * the same object.
     */
    public JSONObject writeRelativeJson(ParsingContext context, RelativeSizeValue instance) {
        JSONObject json = BuilderFinisher.createJsonObject(context, "type", "relative");
        JsonFieldParser.writeExpressionField(context, json, "value", instance.value);
        return json;
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        RelativeSizeValue sizeValue = (RelativeSizeValue) template;
        JSONObject json = (JSONObject) data;
        // Read the override flag before the context gets restricted
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        // Numbers are converted to double with NUMBER_TO_DOUBLE, the parser receives the
        // restricted context while the field is read with the flag captured before restriction,
        // and a null template leaves no fallback value.
        return new RelativeSizeValue(
                JsonFieldParser.readFieldWithExpression(
                        restrictedContext,
                        json,
                        "value",
                        TypeHelpersKt.TYPE_HELPER_DOUBLE,
                        allowPropertyOverride,
                        sizeValue != null ? sizeValue.value : null,
                        ParsingConvertersKt.NUMBER_TO_DOUBLE
                )
        );
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return writeRelativeJson(context, (RelativeSizeValue) value);
    }
}
