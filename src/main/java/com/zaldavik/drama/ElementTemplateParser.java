package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads and writes the template of a text value: its "value" string field and the type "text". */
public final class ElementTemplateParser implements Serializer, TemplateDeserializer {
    // The parser component that ServiceFactoryLambda2 (kind 16) builds it with; null when built without one.
    public final ParserComponent component;

    public ElementTemplateParser() {
        this.component = null;
    }

    public ElementTemplateParser(ParserComponent component) {
        this.component = component;
    }

    public static JSONObject serialize(ParsingContext context, ElementTemplateSerializer value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "text");
        JsonFieldParser.writeExpressionField(context, json, "value", value.template);
        return json;
    }

    @Override // com.yandex.div.serialization.TemplateDeserializer
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object obj) throws JSONException {
        ElementTemplateSerializer parent = (ElementTemplateSerializer) template;
        return new ElementTemplateSerializer(JsonFieldParser.readFieldWithExpression(ParsingContextKt.restrictPropertyOverride(context), (JSONObject) obj, "value", TypeHelpersKt.TYPE_HELPER_STRING, context.getAllowPropertyOverride(), parent == null ? null : parent.template));
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext context, Object obj) {
        return serialize(context, (ElementTemplateSerializer) obj);
    }
}
