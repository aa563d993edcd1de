/*
 * Sealed base for the two template holders; either one is written to JSON through the built-in
 * parser's textOrUrl serializer and built-in parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract sealed class SerializableTemplate2 implements JSONSerializable, JsonTemplate permits ElementHolder, ProxyHolder {

    @Override
    public final JSONObject writeToJSON() {
        return ((TextOrUrlSerializer) BuiltInParserKt.getBuiltInParserComponent().textOrUrl.getValue()).serializeValue(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
