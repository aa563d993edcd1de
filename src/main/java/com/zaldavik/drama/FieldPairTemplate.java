/*
 * Template of two fields that writes itself to JSON through a parser fetched from the shared
 * built-in parser component, using the built-in parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class FieldPairTemplate implements JSONSerializable, JsonTemplate {
    public final Field leftField;
    public final Field rightField;

    public FieldPairTemplate(Field field, Field field2) {
        this.leftField = field;
        this.rightField = field2;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        FieldPairTemplateParser parser = (FieldPairTemplateParser) BuiltInParserKt.getBuiltInParserComponent().ZZzzZ.getValue();
        // The whole template is passed, so the parser has access to both fields.
        return parser.writeTemplate(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
