/*
 * Div JSON template that wraps a single Field. writeToJSON takes the CopyToClipboardSerializer
 * from the built-in parser component's Lazy and serializes this template with the built-in parsing
 * context.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.Lazy;

import org.json.JSONObject;

public final class SerializableFieldTemplate implements JSONSerializable, JsonTemplate {
    public final Field field;

    public SerializableFieldTemplate(Field field) {
        this.field = field;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        Lazy lazy = BuiltInParserKt.getBuiltInParserComponent().ZZz5z;
        CopyToClipboardSerializer copyToClipboardSerializer = (CopyToClipboardSerializer) lazy.getValue();
        return copyToClipboardSerializer.serializeTemplate(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
