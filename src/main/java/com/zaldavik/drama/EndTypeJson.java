/*
 * Serializes to a JSON object holding the single pair type = "end", written through the built-in
 * div parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class EndTypeJson implements JSONSerializable, JsonTemplate {
    @Override
    public final JSONObject writeToJSON() {
        Factory10 factory10 = (Factory10) BuiltInParserKt.getBuiltInParserComponent().z2252.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // A new object is built on each call, so callers may change the result without affecting
        // later calls.
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(builtInParsingContext, jSONObject, "type", "end");
        return jSONObject;
    }
}
