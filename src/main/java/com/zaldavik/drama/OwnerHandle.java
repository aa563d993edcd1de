package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/** The template of a dashed stroke; it has no properties of its own. */
public final class OwnerHandle implements JSONSerializable, JsonTemplate {
    @Override
    public final JSONObject writeToJSON() {
        BuiltInParserKt.getBuiltInParserComponent().dashedSerializer.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject object = new JSONObject();
        JsonPropertyParser.write(context, object, "type", "dashed");
        return object;
    }
}
