/*
 * Converts video source templates between JSON and SerializableTemplate4. deserialize reads
 * bitrate, mime_type, resolution and url, each able to fall back to the matching field of a parent
 * template, and serializeTemplate writes the same four fields plus a constant type of
 * video_source. The nested resolution field goes through templateProvider.resolutionLazy in both
 * directions.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoSourceTemplateSerializer implements Serializer, TemplateDeserializer {
    /**
     * Supplies resolutionLazy for reading and writing the nested resolution field.
     */
    public final ParserComponent templateProvider;

    public VideoSourceTemplateSerializer(ParserComponent parserComponent) {
        this.templateProvider = parserComponent;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        SerializableTemplate4 template = (SerializableTemplate4) entityTemplate;
        JSONObject jsonObject = (JSONObject) obj;
        // Taken from the caller's context and passed explicitly to each reader, while the readers
        // themselves receive the restricted context.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // Argument order must match the fields: primary is bitrate, secondary mime_type, tertiary
        // resolution, quaternary url, as serializeTemplate expects. bitrate and resolution use the
        // optional readers, and mime_type and url the required ones; bitrate converts numbers to
        // int and url converts any value to a Uri.
        return new SerializableTemplate4(
                JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, jsonObject, "bitrate", TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, template == null ? null : template.primaryField, ParsingConvertersKt.NUMBER_TO_INT),
                JsonFieldParser.readFieldWithExpression(restrictedContext, jsonObject, "mime_type", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, template == null ? null : template.secondaryField),
                JsonFieldParser.readOptionalField(restrictedContext, jsonObject, "resolution", allowPropertyOverride, template == null ? null : template.tertiaryField, templateProvider.resolutionLazy),
                JsonFieldParser.readFieldWithExpression(restrictedContext, jsonObject, "url", TypeHelpersKt.TYPE_HELPER_URI, allowPropertyOverride, template == null ? null : template.quaternaryField, ParsingConvertersKt.ANY_TO_URI));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        // obj must be a SerializableTemplate4, or the cast throws ClassCastException.
        return serializeTemplate(parsingContext, (SerializableTemplate4) obj);
    }

    public final JSONObject serializeTemplate(ParsingContext parsingContext, SerializableTemplate4 template) {
        JSONObject jsonObject = new JSONObject();
        JsonFieldParser.writeExpressionField(parsingContext, jsonObject, "bitrate", template.primaryField);
        JsonFieldParser.writeExpressionField(parsingContext, jsonObject, "mime_type", template.secondaryField);
        JsonFieldParser.writeField(parsingContext, jsonObject, "resolution", template.tertiaryField, this.templateProvider.resolutionLazy);
        // type is always written as video_source, and deserialize does not read it back.
        JsonPropertyParser.write(parsingContext, jsonObject, "type", "video_source");
        // URI_TO_STRING turns the stored Uri back into text, mirroring ANY_TO_URI in deserialize.
        JsonFieldParser.writeExpressionField(parsingContext, jsonObject, "url", template.quaternaryField, ParsingConvertersKt.URI_TO_STRING);
        return jsonObject;
    }
}
