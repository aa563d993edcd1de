/*
 * Converts the cloud variant between JSON and CloudEntity for the div parsing framework. serialize
 * and deserialize cast their arguments and delegate to writeCloudJson and readCloud. Both of those
 * use the paddings serializer held by the shared ParserComponent. Reading takes an existing
 * CloudEntity as a parent template whose fields act as fallbacks. Writing always adds the type tag
 * "cloud".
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

public final class CloudSerializer implements Serializer, TemplateDeserializer {
    public final ParserComponent component;

    public CloudSerializer(ParserComponent parserComponent) {
        this.component = parserComponent;
    }

    public final JSONObject writeCloudJson(ParsingContext parsingContext, CloudEntity cloudEntity) {
        JSONObject jsonObject = new JSONObject();
        // Color goes through the int-to-string converter, so the JSON holds a color string rather
        // than a raw int.
        JsonFieldParser.writeExpressionField(parsingContext, jsonObject, "color", cloudEntity.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeExpressionField(parsingContext, jsonObject, "corner_radius", cloudEntity.cornerRadius);
        JsonFieldParser.writeField(parsingContext, jsonObject, "paddings", cloudEntity.paddings, this.component.paddingsSerializer);
        // The fixed type tag marks this object as the cloud variant.
        JsonPropertyParser.write(parsingContext, jsonObject, "type", "cloud");
        return jsonObject;
    }


    @Override // com.yandex.div.serialization.TemplateDeserializer
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        return readCloud(parsingContext, (CloudEntity) entityTemplate, (JSONObject) obj);
    }

    @Override // com.yandex.div.serialization.Serializer
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return writeCloudJson(parsingContext, (CloudEntity) obj);
    }

    public final CloudEntity readCloud(ParsingContext parsingContext, CloudEntity cloudEntity, JSONObject json) throws JSONException {
        // The override flag is read before the context is restricted, so this level honours the
        // caller's setting while the field reads below get the restricted context.
        boolean isOverridable = parsingContext.getAllowPropertyOverride();
        ParsingContext context = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // Each field falls back to the parent template's matching field when a parent is given.
        // corner_radius must also pass radiusValidator, and paddings is optional.
        return new CloudEntity(JsonFieldParser.readFieldWithExpression(context, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR, isOverridable, cloudEntity != null ? cloudEntity.color : null, ParsingConvertersKt.STRING_TO_COLOR_INT),
                JsonFieldParser.readFieldWithExpression(context, json, "corner_radius", TypeHelpersKt.TYPE_HELPER_INT, isOverridable, cloudEntity != null ? cloudEntity.cornerRadius : null, ParsingConvertersKt.NUMBER_TO_INT, OverlayDefaults.radiusValidator),
                JsonFieldParser.readOptionalField(context, json, "paddings", isOverridable, cloudEntity != null ? cloudEntity.paddings : null, this.component.paddingsSerializer));
    }

}
