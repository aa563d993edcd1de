/*
 * Div JSON template that holds a primary and a secondary field. It serializes itself by delegating
 * to PairTemplateSerializer with the library's built-in parsing context.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.Lazy;

import org.json.JSONObject;

public final class DivPairTemplate implements JSONSerializable, JsonTemplate {
    public final Field primaryField;
    public final Field secondaryField;

    public DivPairTemplate(Field primaryField, Field secondaryField) {
        this.primaryField = primaryField;
        this.secondaryField = secondaryField;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        Lazy lazy = BuiltInParserKt.getBuiltInParserComponent().Z5Zzz;
        PairTemplateSerializer serializer = (PairTemplateSerializer) lazy.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // The output JSON comes wholly from PairTemplateSerializer; this class adds no keys of its
        // own.
        return PairTemplateSerializer.serialize(builtInParsingContext, this);
    }
}
