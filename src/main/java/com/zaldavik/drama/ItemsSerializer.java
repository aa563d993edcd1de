/*
 * Converts NamedItems2 to and from a JSONObject holding a name value and an items list, with list
 * elements handled through the parent ParserComponent's divParser Lazy.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import java.util.List;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemsSerializer implements Serializer, Deserializer {
    public final ParserComponent parentParser;

    public ItemsSerializer(ParserComponent parserComponent) {
        this.parentParser = parserComponent;
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object value) {
        NamedItems2 namedItems = (NamedItems2) value;
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(parsingContext, json, "", namedItems.value);
        // Writing and reading use the same parent Lazy, so both directions share one element
        // parser.
        Lazy lazy = this.parentParser.divParser;
        JsonPropertyParser.writeList(parsingContext, json, "items", namedItems.items, lazy);
        return json;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object value) throws JSONException {
        JSONObject json = (JSONObject) value;
        String name = (String) JsonPropertyParser.read(parsingContext, json, "");
        Lazy lazy = this.parentParser.divParser;
        // Items go through readOptionalList while the name goes through read, so the list is the
        // only part read as optional.
        List items = JsonPropertyParser.readOptionalList(parsingContext, json, "items", lazy);
        return new NamedItems2(name, items);
    }
}
