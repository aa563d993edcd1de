/*
 * Gives the two permitted subclasses a single writeToJSON, which fetches the stroke style
 * serializer from the built-in parser component and serializes this instance with the built-in
 * parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract sealed class SerializableTemplate6 implements JSONSerializable, JsonTemplate permits SolidStrokeTemplate, ParentHolder {
    @Override
    public final JSONObject writeToJSON() {
        return ((StrokeStyleSerializer) BuiltInParserKt.getBuiltInParserComponent().Z5555.getValue())
                .serializeStyle(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
