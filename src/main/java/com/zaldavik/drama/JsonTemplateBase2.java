/*
 * Gives templates a JSON form by passing this object and the built-in parsing context to the
 * serializer held in the templateWriter of the built-in parser component.
 */
package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class JsonTemplateBase2 implements JSONSerializable, JsonTemplate {
    @Override
    public final JSONObject writeToJSON() {
        return ((ModelPropertiesSerializer) BuiltInParserKt.getBuiltInParserComponent().templateWriter.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
