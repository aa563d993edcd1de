package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/** Writes a {@link BaseDataSource} as the JSON of the model it holds (ParserComponent.entitySerializer). */
public final class DataSourceSerializer {
    public final JSONObject serialize(ParsingContext context, BaseDataSource source) {
        Object value = source.unwrap();
        return value instanceof JSONSerializable ? ((JSONSerializable) value).writeToJSON() : new JSONObject();
    }
}
