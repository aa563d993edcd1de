/*
 * Converts a currency entity template to and from JSON. write emits the locale expression, the
 * raw_text_variable field and a fixed type of currency. read builds a new CurrencyTemplate from
 * the same two keys and passes a given template's fields as parent values. deserialize and
 * serialize adapt the generic Serializer and TemplateDeserializer calls by casting to
 * CurrencyTemplate and JSONObject.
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

import org.json.JSONException;
import org.json.JSONObject;

public final class CurrencyJsonParser implements Serializer, TemplateDeserializer {
    public static JSONObject write(ParsingContext parsingContext, CurrencyTemplate template) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(parsingContext, json, "locale", template.locale);
        JsonFieldParser.writeField(parsingContext, json, "raw_text_variable", template.rawTextVariable);
        // Tags the output with type currency; read never looks at this key.
        JsonPropertyParser.write(parsingContext, json, "type", "currency");
        return json;
    }

    public static CurrencyTemplate read(ParsingContext parsingContext, CurrencyTemplate template, JSONObject json) throws JSONException {
        // The override flag is taken from the caller's context before restrictPropertyOverride
        // derives the context used by the field reads, so the original setting still reaches both
        // reads.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictPropertyOverride = ParsingContextKt.restrictPropertyOverride(parsingContext);
        return new CurrencyTemplate(JsonFieldParser.readOptionalFieldWithExpression(restrictPropertyOverride, json, "locale", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, template == null ? null : template.locale), JsonFieldParser.readField(restrictPropertyOverride, json, "raw_text_variable", allowPropertyOverride, template == null ? null : template.rawTextVariable));
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object json) throws JSONException {
        return read(parsingContext, (CurrencyTemplate) entityTemplate, (JSONObject) json);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object value) {
        return write(parsingContext, (CurrencyTemplate) value);
    }
}
