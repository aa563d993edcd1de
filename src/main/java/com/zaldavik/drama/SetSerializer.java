/*
 * Converts a "set" template, held as SetData, to and from JSON with an "items" list and a fixed
 * type. Both directions handle the list elements through setItemsParser from the shared
 * ParserComponent. Deserialization can fall back to a parent template's items and checks the list
 * with ReflectionUtils.itemsValidator.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetSerializer implements Serializer, TemplateDeserializer {
    public final ParserComponent templateProvider;

    public SetSerializer(ParserComponent parserComponent) {
        this.templateProvider = parserComponent;
    }

    @Override // com.yandex.div.serialization.TemplateDeserializer
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate template, Object data) throws JSONException {
        // A null template passes through the cast and leaves no parent items to fall back on.
        return deserializeSet(parsingContext, (SetData) template, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object value) {
        return serializeSet(parsingContext, (SetData) value);
    }

    public final JSONObject serializeSet(ParsingContext parsingContext, SetData setData) {
        JSONObject jSONObject = new JSONObject();
        // Items are written with the same setItemsParser that deserializeSet reads them with, so
        // the two directions stay symmetric.
        JsonFieldParser.writeListField(parsingContext, jSONObject, "items", setData.items, this.templateProvider.setItemsParser);
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "set");
        return jSONObject;
    }

    public final SetData deserializeSet(ParsingContext parsingContext, SetData setData, JSONObject jSONObject) throws JSONException {
        // The flag is taken from the incoming context before restrictPropertyOverride derives the
        // context used for reading, and it is passed to the read explicitly.
        boolean allowProperty = parsingContext.getAllowPropertyOverride();
        ParsingContext context = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // The items list is parsed element by element with setItemsParser and then checked by
        // itemsValidator; with no parent template, the fallback is null.
        SetData SetData = new SetData(JsonFieldParser.readListField(context, jSONObject, "items", allowProperty,  setData != null ? setData.items : null, this.templateProvider.setItemsParser, ReflectionUtils.itemsValidator));
        return SetData;
    }
}
