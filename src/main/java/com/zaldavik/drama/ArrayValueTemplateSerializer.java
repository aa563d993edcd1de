package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the template of an array variable ({@link ArrayValueTemplate2}): its "name", the type "array" and
 * its "value", as {@link DictTemplateSerializer} does for dict variables.
 */
public final class ArrayValueTemplateSerializer implements Serializer, TemplateDeserializer {
    public static JSONObject serialize(ParsingContext parsingContext, ArrayValueTemplate2 arrayTemplate) {
        JSONObject jSONObject = new JSONObject();
        JsonFieldParser.writeField(parsingContext, jSONObject, "name", arrayTemplate.nameField);
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "array");
        JsonFieldParser.writeExpressionField(parsingContext, jSONObject, "value", arrayTemplate.valueField);
        return jSONObject;
    }

    public static ArrayValueTemplate2 deserializeArray(ParsingContext parsingContext, ArrayValueTemplate2 arrayTemplate, JSONObject jSONObject) throws JSONException {
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext arrayContext = ParsingContextKt.restrictPropertyOverride(parsingContext);
        return new ArrayValueTemplate2(
                JsonFieldParser.readField(arrayContext, jSONObject, "name", allowPropertyOverride, arrayTemplate != null ? arrayTemplate.nameField : null),
                JsonFieldParser.readFieldWithExpression(arrayContext, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_JSON_ARRAY, allowPropertyOverride, arrayTemplate != null ? arrayTemplate.valueField : null)
        );
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return serialize(parsingContext, (ArrayValueTemplate2) obj);
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        return deserializeArray(parsingContext, (ArrayValueTemplate2) entityTemplate, (JSONObject) obj);
    }
}
