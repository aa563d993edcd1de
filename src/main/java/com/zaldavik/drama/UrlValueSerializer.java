/*
 * Converts a URL-typed value between its template object and JSON. Serialization writes a
 * "type":"url" object whose "value" field may hold a URI or an expression. Deserialization reads
 * "value" back as a URI field and can fall back to a parent template's field.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class UrlValueSerializer implements Serializer, TemplateDeserializer {
    public static JSONObject toJsonValue(ParsingContext context, TemplateWriter p) {
        // Produces {"type":"url","value":…}, turning the URI to a string when it is written.
        JSONObject jSONObjectCreateJsonObject = BuilderFinisher.createJsonObject(context, "type", "url");
        JsonFieldParser.writeExpressionField(context, jSONObjectCreateJsonObject, "value", p.field, ParsingConvertersKt.URI_TO_STRING);
        return jSONObjectCreateJsonObject;
    }

    @Override // com.yandex.div.serialization.TemplateDeserializer
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object obj) throws JSONException {
        TemplateWriter p = (TemplateWriter) template;
        JSONObject data = (JSONObject) obj;
        // Reading "value" uses a context whose property override is restricted. The parent
        // template's field is passed only when a template was given; null means there is no
        // fallback. Any input is converted to a URI.
        return new TemplateWriter(JsonFieldParser.readFieldWithExpression(ParsingContextKt.restrictPropertyOverride(context), data, "value", TypeHelpersKt.TYPE_HELPER_URI, context.getAllowPropertyOverride(), p == null ? null : p.field, ParsingConvertersKt.ANY_TO_URI));
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object obj) {
        // The incoming object must be a TemplateWriter, or the cast throws before anything is
        // written.
        TemplateWriter value = (TemplateWriter) obj;
        return toJsonValue(context, value);
    }
}
