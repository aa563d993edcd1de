/*
 * Wraps a single DivKit template Field and writes it to JSON by passing itself, with the built-in
 * parsing context, to ExpressionTemplateSerializer.writeJson.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldTemplate implements JSONSerializable, JsonTemplate {
    public final Field template;

    public FieldTemplate(Field template) {
        this.template = template;
    }

    @Override
    public final JSONObject writeToJSON() {
        Object parser = BuiltInParserKt.getBuiltInParserComponent().zZZ5z.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        // Throws ClassCastException unless the zZZ5z entry is an ExpressionTemplateSerializer,
        // before any JSON is written.
        ExpressionTemplateSerializer serializer = (ExpressionTemplateSerializer) parser;
        JSONObject json = ExpressionTemplateSerializer.writeJson(context, this);
        return json;
    }
}
