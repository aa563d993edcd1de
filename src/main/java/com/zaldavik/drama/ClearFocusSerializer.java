/*
 * Converts the clear-focus action between JSON and its data object: reading ignores the JSON
 * contents and returns a new ClearFocusData, while writing emits an object whose "type" field is
 * "clear_focus".
 */
package com.zaldavik.drama;

import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class ClearFocusSerializer implements Serializer, Deserializer {
    @Override // com.yandex.div.serialization.Deserializer
    public final Object deserialize(ParsingContext parsingContext, Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        // No field of the input is read, so every input maps to an equivalent empty instance.
        return new ClearFocusData();
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        ClearFocusData clearFocusData = (ClearFocusData) obj;
        return BuilderFinisher.createJsonObject(parsingContext, "type", "clear_focus");
    }
}
