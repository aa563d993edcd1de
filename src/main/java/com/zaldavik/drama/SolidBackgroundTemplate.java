/*
 * Writes a solid background template as a JSON object whose only key is type, set to solid.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class SolidBackgroundTemplate implements JSONSerializable, JsonTemplate {
    @Override
    public final JSONObject writeToJSON() {
        SolidBackgroundSerializer serializer = (SolidBackgroundSerializer) BuiltInParserKt.getBuiltInParserComponent().solidSerializer.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        // getClass() throws NullPointerException if the component yields no serializer; the object
        // is then built directly here.
        serializer.getClass();
        JSONObject object = new JSONObject();
        JsonPropertyParser.write(context, object, "type", "solid");
        return object;
    }
}
