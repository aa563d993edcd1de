/*
 * Base for templates that serialize themselves by passing this, with the built-in parsing context,
 * to the SerializableParser taken from the parser component; writeToJSON is final, so subclasses
 * cannot change it.
 */
package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class SerializableTemplate5 implements JSONSerializable, JsonTemplate {

    @Override
    public final JSONObject writeToJSON() {
        return ((SerializableParser) BuiltInParserKt.getBuiltInParserComponent().Z22Z.getValue())
                .serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
