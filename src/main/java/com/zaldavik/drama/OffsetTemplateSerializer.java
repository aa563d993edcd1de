/*
 * Reads and writes the JSON form of an offset template whose single field is the integer
 * expression "value". serialize writes an object tagged with type "offset", and deserialize builds
 * an IntegerTemplate, using a parent template's value as the fallback. The two interface methods
 * only cast their arguments and forward to the static helpers.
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

public final class OffsetTemplateSerializer implements Serializer, TemplateDeserializer {
    public static JSONObject toJson(ParsingContext parsingContext, IntegerTemplate integerTemplate) {
        // Each serialized object carries the type tag "offset" next to its value.
        JSONObject createJsonObject = BuilderFinisher.createJsonObject(parsingContext, "type", "offset");
        JsonFieldParser.writeExpressionField(parsingContext, createJsonObject, "value", integerTemplate.value);
        return createJsonObject;
    }

    public static IntegerTemplate fromJson(ParsingContext parsingContext, IntegerTemplate integerTemplate, JSONObject jSONObject) throws JSONException {
        // The override flag is read from the caller's context before restrictPropertyOverride
        // derives a new one, and is passed separately for the value field.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictPropertyOverride = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // A non-null parent template supplies the fallback for "value"; JSON numbers are converted
        // to int and checked by the offset validator from DefaultValues4.
        return new IntegerTemplate(JsonFieldParser.readFieldWithExpression(restrictPropertyOverride, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, integerTemplate != null ? integerTemplate.value : null, ParsingConvertersKt.NUMBER_TO_INT, DefaultValues4.INSTANCE.getOffsetValidator()));
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // Throws ClassCastException if entityTemplate is not an IntegerTemplate or obj is not a
        // JSONObject.
        return fromJson(parsingContext, (IntegerTemplate) entityTemplate, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return toJson(parsingContext, (IntegerTemplate) obj);
    }
}
