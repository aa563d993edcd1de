/*
 * Represents an action with no parameters. Each call to writeToJSON() builds a new JSON object
 * whose only property is type set to "clear_focus", written through the built-in parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ClearFocusAction implements JSONSerializable, JsonTemplate {

    @Override
    public final JSONObject writeToJSON() {
        BuiltInParserKt.getBuiltInParserComponent().clearFocusSerializer.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "clear_focus");
        return json;
    }

}
