/*
 * A JSON template that wraps one Field and serializes itself by handing itself, together with the
 * built-in parsing context, to UrlValueSerializer.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class TemplateWriter implements JSONSerializable, JsonTemplate {
    public final Field field;

    public TemplateWriter(Field field) {
        this.field = field;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        UrlValueSerializer urlValueSerializer = (UrlValueSerializer) BuiltInParserKt.getBuiltInParserComponent().urlParser.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // Fails fast with NullPointerException when the parser component yields null, because
        // toJsonValue is static and would not touch the instance.
        urlValueSerializer.getClass();
        return UrlValueSerializer.toJsonValue(builtInParsingContext, this);
    }
}
