/*
 * Gives each subclass a writeToJSON that hands the instance to the shared built-in shapeSerializer
 * with the built-in parsing context, so subclasses do not write their own JSON.
 */
package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class BaseTemplate implements JSONSerializable, JsonTemplate {
    @Override
    public final JSONObject writeToJSON() {
        return ((ShapeSerializer2) BuiltInParserKt.getBuiltInParserComponent().shapeSerializer.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
