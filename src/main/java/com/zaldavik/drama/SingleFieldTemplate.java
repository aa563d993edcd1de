/*
 * Wraps one template Field and serializes itself by delegating to the built-in
 * singleFieldTemplateSerializer's toJson with the built-in parsing context, so that serializer
 * defines the JSON layout.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class SingleFieldTemplate implements JSONSerializable, JsonTemplate {
    public final Field valueField;

    public SingleFieldTemplate(Field valueField) {
        this.valueField = valueField;
    }

    @Override
    public JSONObject writeToJSON() {
        return ((SingleFieldTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().singleFieldTemplateSerializer.getValue())
                .toJson(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
