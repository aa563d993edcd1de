/*
 * Immutable two-field template that writes itself to JSON. It fetches the
 * FieldPairTemplateSerializer held by the built-in parser component and passes it the built-in
 * parsing context together with this instance.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldPairTemplate4 implements JSONSerializable, JsonTemplate {

    public final Field firstField;
    public final Field secondField;

    public FieldPairTemplate4(Field firstField, Field secondField) {
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    public final JSONObject writeToJSON() {
        FieldPairTemplateSerializer json = (FieldPairTemplateSerializer)BuiltInParserKt.getBuiltInParserComponent().zz5.getValue();
        ParsingContext parsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // getClass() throws if the looked-up serializer is null, so a missing serializer fails
        // here before the static serialize call.
        json.getClass();
        return FieldPairTemplateSerializer.serialize(parsingContext, this);
    }
}
