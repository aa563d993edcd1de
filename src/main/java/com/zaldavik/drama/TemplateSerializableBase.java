/*
 * Gives each subclass a writeToJSON that passes the instance and the built-in parsing context to
 * the ValueTemplateSerializer in the parser component's zZzZz field.
 */
package com.zaldavik.drama;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

/**
 * Base for Div templates.
 */
public abstract class TemplateSerializableBase implements JSONSerializable, JsonTemplate {
    @Override
    public final JSONObject writeToJSON() {
        return ((ValueTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().zZzZz.getValue()).serializeValue(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
