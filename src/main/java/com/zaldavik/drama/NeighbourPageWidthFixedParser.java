/*
 * Converts a fixed neighbour page width to and from JSON, acting as both the serializer and the
 * deserializer. The size value itself goes through the component's lazily supplied
 * neighbourPageWidth parser, and this class only adds the type field.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class NeighbourPageWidthFixedParser implements Serializer, Deserializer {
    public final ParserComponent components;

    public NeighbourPageWidthFixedParser(ParserComponent components) {
        this.components = components;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object data) throws JSONException {
        return fromJson(context, (JSONObject) data);
    }

    @Override
    public final Object serialize(ParsingContext context, Object data) {
        return toJson(context, (FixedNeighbourPageWidth) data);
    }
    public final JSONObject toJson(ParsingContext context, FixedNeighbourPageWidth component) {
        JSONObject obj = new JSONObject();
        JsonPropertyParser.write(context, obj, "neighbour_page_width", component.value, this.components.neighbourPageWidth);
        // Writes the type field that marks this JSON as the fixed variant.
        JsonPropertyParser.write(context, obj, "type", "fixed");
        return obj;
    }

    public final FixedNeighbourPageWidth fromJson(ParsingContext context, JSONObject json) throws JSONException {
        // Only the width property is read and the type field is not checked here, so choosing this
        // variant is left to the caller.
        return new FixedNeighbourPageWidth(
                (FixedSize) JsonPropertyParser.read(context, json, "neighbour_page_width", this.components.neighbourPageWidth)
        );
    }
}
