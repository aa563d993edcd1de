/*
 * Serializes a wrapped div template Field to JSON on demand. writeToJSON takes an
 * ElementTemplateParser from the built-in parser component's lazy value and the built-in parsing
 * context, then hands the context and this object to the parser's static serialize method.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ElementTemplateSerializer implements JSONSerializable, JsonTemplate {
    public final Field template;

    public ElementTemplateSerializer(Field template) {
        this.template = template;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public JSONObject writeToJSON() {
        // The cast assumes the z2z5z slot of the shared parser component holds an
        // ElementTemplateParser; any other type throws ClassCastException.
        ElementTemplateParser parser = (ElementTemplateParser) BuiltInParserKt.getBuiltInParserComponent().z2z5z.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        // Works only as a null check on the parser, throwing NullPointerException if the lazy
        // value is null, because serialize itself is static.
        parser.getClass();
        return ElementTemplateParser.serialize(context, this);
    }
}
