/*
 * Template for a wrap-content size with no properties; its JSON form is an object holding only
 * type set to wrap_content.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class WrapContentSizeTemplate implements JSONSerializable, JsonTemplate {
    public WrapContentSizeTemplate() {
    }

    @Override
    public final JSONObject writeToJSON() {
        Object parser = BuiltInParserKt.getBuiltInParserComponent().zZz25.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        // Throws ClassCastException unless the zZz25 component entry is a
        // WrapContentSizeSerializer; the JSON itself is built directly below.
        WrapContentSizeSerializer serializer = (WrapContentSizeSerializer) parser;
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "wrap_content");
        return json;
    }
}
